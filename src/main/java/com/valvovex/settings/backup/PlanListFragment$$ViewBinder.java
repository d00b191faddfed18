/*
 * Finds the refresh layout, the list and the loading frame in the source view and assigns them to
 * a PlanListFragment's fields. unbind clears the same three fields so the fragment keeps no view
 * references after its view goes away.
 */
package com.valvovex.settings.backup;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PlanListFragment$$ViewBinder<T extends com.valvovex.settings.backup.PlanListFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists; the quoted field name is used in
    // the resulting error message.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_frame, "field 'mLoadingFrame'");
    target.mLoadingFrame = finder.castView(view, R.id.loading_frame, "field 'mLoadingFrame'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns is set back to null here.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingFrame = null;
  }
}
