/*
 * CoordinatorLayout behaviour that hides the floating action button while content scrolls down and
 * shows it again when content scrolls up.
 */
package com.valvovex.view;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

  public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target,
                                     int nestedScrollAxes) {
    // Only vertical nested scrolls are followed, so onNestedScroll is not called for horizontal
    // ones.
    return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int
      dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // The visibility checks keep hide and show from repeating, and a zero dyConsumed leaves the
    // button as it is.
    if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
      child.hide();
    } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
      child.show();
    }
  }
}
