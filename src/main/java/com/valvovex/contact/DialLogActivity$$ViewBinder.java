package com.valvovex.contact;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Fills the activity's three view fields and gives each clickable view its own listener; all four
 * listeners call the same onClick.
 */
public class DialLogActivity$$ViewBinder<T extends DialLogActivity> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Each findRequiredView fails, naming the given field, when the view is absent, so every id
    // here must exist in the activity's layout.
    target.mRecentCallList = finder.castView((View)finder.findRequiredView(source, 2131755222, "field 'mRecentCallList'"), 2131755222, "field 'mRecentCallList'");
    View view;
    // This one lookup serves both the mDeleteBtn field and its click listener, since the same view
    // needs both.
    view = (View)finder.findRequiredView(source, 2131755215, "field 'mDeleteBtn' and method 'onClick'");
    target.mDeleteBtn = view;
    view.setOnClickListener(new DialLogActivity$$ViewBinder$1(this, target));
    target.mBottomButtons = (View)finder.findRequiredView(source, 2131755223, "field 'mBottomButtons'");
    view = (View)finder.findRequiredView(source, 2131755225, "method 'onClick'");
    view.setOnClickListener(new DialLogActivity$$ViewBinder$2(this, target));
    view = (View)finder.findRequiredView(source, 2131755224, "method 'onClick'");
    view.setOnClickListener(new DialLogActivity$$ViewBinder$3(this, target));
    view = (View)finder.findRequiredView(source, 2131755221, "method 'onClick'");
    view.setOnClickListener(new DialLogActivity$$ViewBinder$4(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mRecentCallList = null;
    target.mDeleteBtn = null;
    target.mBottomButtons = null;
  }
}
