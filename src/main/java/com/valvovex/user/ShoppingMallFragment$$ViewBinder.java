/*
 * Binds the RecyclerView with id list from the fragment's layout into mListView, and clears that
 * field again on unbind so the fragment stops holding the view.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvovex.R;

public class ShoppingMallFragment$$ViewBinder<T extends ShoppingMallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
