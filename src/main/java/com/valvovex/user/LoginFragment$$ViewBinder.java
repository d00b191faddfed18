/*
 * Connects a LoginFragment to its inflated layout. bind looks up the account and password fields
 * and the login and register buttons, and stores the two fields on the fragment. It routes clicks
 * on both buttons through debounced listeners to the fragment's single onClick, which tells them
 * apart by view id. unbind clears the two field references so the fragment stops holding views
 * that have been torn down.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing or renamed view surfaces here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.account, "field 'mAccountView'");
    target.mAccountView = finder.castView(view, R.id.account, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    // Both listeners call the same handler and pass the clicked view along, so onClick can branch
    // on its id.
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register, "method 'onClick'");
    view.setOnClickListener(new RegisterClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mAccountView = null;
    target.mPasswordView = null;
  }

  static class LoginClickListener extends DebouncingOnClickListener {
    final LoginFragment$$ViewBinder binder;
    final LoginFragment fragment;

    LoginClickListener(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }
  }

  static class RegisterClickListener extends DebouncingOnClickListener {
    final LoginFragment$$ViewBinder binder;
    final LoginFragment fragment;

    RegisterClickListener(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      this.fragment.onClick(view);
    }
  }
}
