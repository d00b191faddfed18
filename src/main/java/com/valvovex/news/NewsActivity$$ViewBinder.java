/*
 * A ButterKnife binder for NewsActivity: bind finds the tab bar and pager views in the given
 * source and assigns them to the activity's fields, and unbind sets both fields back to null.
 * findRequiredView fails if either id is absent, and the quoted field name appears in that
 * failure.
 */
package com.valvovex.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
