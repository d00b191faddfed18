/*
 * An item position listener that forwards each position to the edit contact activity's
 * handleSelection. The activity is bound at creation, and create is the only way to build one.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class EditContactSelectionListener implements ItemPositionListener {
  private final EditContactActivity activity;

  private EditContactSelectionListener(EditContactActivity activity) {
    this.activity = activity;
  }

  public static ItemPositionListener create(EditContactActivity activity) {
    return new EditContactSelectionListener(activity);
  }

  @Override
  public void onItemAction(int position) {
    activity.handleSelection(position);
  }
}
