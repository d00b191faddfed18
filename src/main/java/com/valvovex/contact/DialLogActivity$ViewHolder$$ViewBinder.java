package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the five views of one call-log row; every lookup is required, so a row layout missing any
 * id fails at bind time.
 */
public class DialLogActivity$ViewHolder$$ViewBinder<T extends DialLogActivity$ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.avatar = finder.castView((View)finder.findRequiredView(source, 2131755204, "field 'avatar'"), 2131755204, "field 'avatar'");
    target.firstChar = finder.castView((View)finder.findRequiredView(source, 2131755441, "field 'firstChar'"), 2131755441, "field 'firstChar'");
    target.tvDate = finder.castView((View)finder.findRequiredView(source, 2131755443, "field 'tvDate'"), 2131755443, "field 'tvDate'");
    target.tvName = finder.castView((View)finder.findRequiredView(source, 2131755442, "field 'tvName'"), 2131755442, "field 'tvName'");
    target.checkBox = finder.castView((View)finder.findRequiredView(source, 2131755161, "field 'checkBox'"), 2131755161, "field 'checkBox'");
  }

  /**
   * Drops the holder's view references.
   */
  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.firstChar = null;
    target.tvDate = null;
    target.tvName = null;
    target.checkBox = null;
  }
}
