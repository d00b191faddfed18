package com.valvovex.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Bound to the view also stored in mDeleteBtn; the debounced click goes to the shared onClick.
 */
class DialLogActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final DialLogActivity$$ViewBinder binder;
  final DialLogActivity target;

  DialLogActivity$$ViewBinder$1(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
    this.binder = binder;
    this.target = dialLogActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
