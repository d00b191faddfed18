package com.valvovex.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the use-score button to go2UseScore.
 */
class PersonalCenterFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder binder;
  final PersonalCenterFragment fragment;

  PersonalCenterFragment$$ViewBinder$1(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.go2UseScore(view);
  }
}
