package com.valvovex.settings.backup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the promotion-code tab to onSelectTab. The debouncing base class drops rapid
 * repeated clicks.
 */
class CooperationFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final CooperationFragment$$ViewBinder binder;
  final CooperationFragment fragment;

  CooperationFragment$$ViewBinder$2(
      CooperationFragment$$ViewBinder binder,
      CooperationFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSelectTab(view);
  }
}
