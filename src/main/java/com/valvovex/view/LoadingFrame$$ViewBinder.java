/*
 * Butter Knife binder that looks up the message and loading_progress views in source and casts
 * them into the target's two fields. findRequiredView fails when either view is missing, and
 * unbind clears both fields.
 */
package com.valvovex.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class LoadingFrame$$ViewBinder<T extends LoadingFrame> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'mMessageView'");
    target.mMessageView = finder.castView(view, R.id.message, "field 'mMessageView'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.loading_progress, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mMessageView = null;
    target.mProgressBar = null;
  }
}
