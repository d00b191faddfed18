package com.valvovex.settings.backup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a submit button click to onSubmit. Debouncing drops rapid double taps before the button
 * is disabled.
 */
class CooperationFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  final CooperationFragment$$ViewBinder binder;
  final CooperationFragment fragment;

  CooperationFragment$$ViewBinder$3(
      CooperationFragment$$ViewBinder binder,
      CooperationFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSubmit(view);
  }
}
