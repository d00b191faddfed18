/*
 * A ButterKnife binder for NewsFragment: bind resolves the refresh layout, recycler view and
 * loading frame in the inflated view and assigns them, and unbind sets them back to null.
 * NewsFragment calls bind in onCreateView and unbind in onDestroyView, so these fields are null
 * whenever the fragment has no view.
 */
package com.valvovex.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingFrame'");
    target.mLoadingFrame = finder.castView(view, R.id.loading_view, "field 'mLoadingFrame'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadingFrame = null;
  }
}
