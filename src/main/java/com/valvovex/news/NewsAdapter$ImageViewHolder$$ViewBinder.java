/*
 * A ButterKnife binder for the three-image row holder: bind resolves the title, comments and three
 * image views by id, failing if any of them is missing, and unbind sets all five fields back to
 * null.
 */
package com.valvovex.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

public class NewsAdapter$ImageViewHolder$$ViewBinder<T extends NewsAdapter.ImageViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.comments, "field 'comments'");
    target.comments = finder.castView(view, R.id.comments, "field 'comments'");
    // Each image slot is a separate required view, bound in order from image1 to image3.
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
    view = finder.findRequiredView(source, R.id.image3, "field 'image3'");
    target.image3 = finder.castView(view, R.id.image3, "field 'image3'");
  }

  /**
   * Dropping these references lets the row's views be released once the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.comments = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
  }
}
