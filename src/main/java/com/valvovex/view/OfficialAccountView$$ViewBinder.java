/*
 * Butter Knife binder that finds the wechat, line, facebook and twitter views in source and stores
 * them in the target. The first three get click listeners that forward to onClickWeChat,
 * onClickLine and onClickFacebook, while twitter gets none. unbind clears all four fields.
 */
package com.valvovex.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class OfficialAccountView$$ViewBinder<T extends OfficialAccountView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechatView' and method 'onClickWeChat'");
    target.wechatView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickWeChat(v);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'lineView' and method 'onClickLine'");
    target.lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickLine(v);
      }
    });
    view = finder.findRequiredView(source, R.id.facebook, "field 'facebookView' and method 'onClickFacebook'");
    target.facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFacebook(v);
      }
    });
    view = finder.findRequiredView(source, R.id.twitter, "field 'twitter'");
    target.twitter = view;
  }

  @Override public void unbind(T target) {
    target.wechatView = null;
    target.lineView = null;
    target.facebookView = null;
    target.twitter = null;
  }
}
