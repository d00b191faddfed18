/*
 * Binds the five row views of a call-log view holder: each is looked up by id and cast to its
 * field's type, and unbind sets all five back to null.
 */
package com.valvovex.contact;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DialLogActivity$ViewHolder$$ViewBinder<T extends DialLogActivity$ViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The third argument names the field in the error raised when the row layout lacks the id or
    // the view has the wrong type.
    target.avatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
    target.firstChar = finder.castView(finder.findRequiredView(source, R.id.first_char, "field 'firstChar'"), R.id.first_char, "field 'firstChar'");
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.firstChar = null;
    target.tvDate = null;
    target.tvName = null;
    target.checkBox = null;
  }
}
