/*
 * Finds the feature_view child of a mall row and stores it in the holder's featureView, then sets
 * it back to null on unbind. findRequiredView throws when the row has no such view, and names the
 * field in its message.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valvovex.R;

public class ShoppingMallFragment$MyAdapter$ViewHolder$$ViewBinder<T extends ShoppingMallFragment$MyAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feature_view, "field 'featureView'");
    target.featureView = finder.castView(view, R.id.feature_view, "field 'featureView'");
  }

  @Override public void unbind(T target) {
    target.featureView = null;
  }
}
