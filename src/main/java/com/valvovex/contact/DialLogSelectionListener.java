/*
 * An item position listener that passes each position unchanged to the dial log activity's
 * updateSelectionState. The activity is fixed at creation, and create is the only factory.
 */
package com.valvovex.contact;

import com.valvovex.view.ItemPositionListener;

final class DialLogSelectionListener implements ItemPositionListener {
  private final DialLogActivity activity;

  private DialLogSelectionListener(DialLogActivity activity) {
    this.activity = activity;
  }

  public static ItemPositionListener create(DialLogActivity activity) {
    return new DialLogSelectionListener(activity);
  }

  @Override
  public void onItemAction(int position) {
    activity.updateSelectionState(position);
  }
}
