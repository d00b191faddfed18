package com.valvovex.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener; it hands every click to the activity's shared onClick, which switches
 * on the view id.
 */
class DialLogActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final DialLogActivity$$ViewBinder binder;
  final DialLogActivity target;

  DialLogActivity$$ViewBinder$2(DialLogActivity$$ViewBinder binder, DialLogActivity dialLogActivity) {
    this.binder = binder;
    this.target = dialLogActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.onClick(view);
  }
}
