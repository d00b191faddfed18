/*
 * Looks up the fragment's list view and status text by resource id in the given source and assigns
 * them to its fields; findRequiredView fails when an id is missing. unbind nulls both fields so
 * the fragment no longer holds the views.
 */
package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

public class RedesignedAppIconFragment$$ViewBinder<T extends RedesignedAppIconFragment>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_message, "field 'mStatusMessageView'");
    target.mStatusMessageView = finder.castView(view, R.id.status_message, "field 'mStatusMessageView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mStatusMessageView = null;
  }
}
