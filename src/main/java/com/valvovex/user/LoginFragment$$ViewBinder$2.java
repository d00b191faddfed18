package com.valvovex.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click on the register button to the same LoginFragment.onClick.
 */
class LoginFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final LoginFragment$$ViewBinder binder;
  final LoginFragment fragment;

  LoginFragment$$ViewBinder$2(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
