package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the fields and click targets of LoginFragment's layout; each required view must exist or
 * binding fails.
 */
public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755409, "field 'mAccountView'");
    target.mAccountView = finder.castView(view, 2131755409, "field 'mAccountView'");
    view = finder.findRequiredView(source, 2131755410, "field 'mPasswordView'");
    target.mPasswordView = finder.castView(view, 2131755410, "field 'mPasswordView'");
    view = finder.findRequiredView(source, 2131755412, "method 'onClick'");
    // Both buttons call onClick, which tells them apart by view id.
    view.setOnClickListener(new LoginFragment$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131755411, "method 'onClick'");
    view.setOnClickListener(new LoginFragment$$ViewBinder$2(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAccountView = null;
    target.mPasswordView = null;
  }
}
