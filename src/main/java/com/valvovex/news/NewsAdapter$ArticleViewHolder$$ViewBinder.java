/*
 * A ButterKnife binder for an article row holder: bind finds the required image and title views
 * inside the row and assigns them to the holder, and unbind sets both fields back to null.
 */
package com.valvovex.news;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valvovex.R;

public class NewsAdapter$ArticleViewHolder$$ViewBinder<T extends NewsAdapter.ArticleViewHolder> implements ViewBinder<T> {

  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.title = null;
  }
}
