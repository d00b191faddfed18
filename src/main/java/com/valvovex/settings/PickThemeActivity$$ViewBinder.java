/*
 * Binds PickThemeActivity's list: bind finds the required theme_list view in source, casts it to
 * RecyclerView and stores it in mRecyclerView, and unbind sets that field back to null.
 */
package com.valvovex.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class PickThemeActivity$$ViewBinder<T extends PickThemeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.theme_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.theme_list, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
