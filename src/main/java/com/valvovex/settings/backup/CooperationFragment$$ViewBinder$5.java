package com.valvovex.settings.backup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the review link to onReview. Debouncing keeps a quick double tap from adding
 * the plan list twice.
 */
class CooperationFragment$$ViewBinder$5 extends DebouncingOnClickListener {
  final CooperationFragment$$ViewBinder binder;
  final CooperationFragment fragment;

  CooperationFragment$$ViewBinder$5(
      CooperationFragment$$ViewBinder binder,
      CooperationFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onReview();
  }
}
