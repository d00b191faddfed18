/*
 * An item position listener that forwards each position to the edit contact activity's
 * handlePositionAction. The activity is fixed at creation, and create is the only way to build
 * one.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class EditContactPositionListener implements ItemPositionListener {
  private final EditContactActivity activity;

  private EditContactPositionListener(EditContactActivity activity) {
    this.activity = activity;
  }

  public static ItemPositionListener create(EditContactActivity activity) {
    return new EditContactPositionListener(activity);
  }

  @Override
  public void onItemAction(int position) {
    activity.handlePositionAction(position);
  }
}
