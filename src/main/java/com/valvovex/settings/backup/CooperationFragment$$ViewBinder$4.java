package com.valvovex.settings.backup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the valid-date row to onPickDate. Debouncing keeps a fast double tap from
 * opening two pickers.
 */
class CooperationFragment$$ViewBinder$4 extends DebouncingOnClickListener {
  final CooperationFragment$$ViewBinder binder;
  final CooperationFragment fragment;

  CooperationFragment$$ViewBinder$4(
      CooperationFragment$$ViewBinder binder,
      CooperationFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onPickDate(view);
  }
}
