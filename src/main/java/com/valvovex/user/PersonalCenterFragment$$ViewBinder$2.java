package com.valvovex.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the earn-score button to go2EarnScore.
 */
class PersonalCenterFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final PersonalCenterFragment$$ViewBinder binder;
  final PersonalCenterFragment fragment;

  PersonalCenterFragment$$ViewBinder$2(PersonalCenterFragment$$ViewBinder binder, PersonalCenterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.go2EarnScore(view);
  }
}
