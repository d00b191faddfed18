/*
 * Forwards a tap on an article row to its ArticleViewHolder, which opens the article at the
 * holder's position when it is tapped.
 */
package com.valvovex.news;

import android.view.View;

final class ArticleClickListener  implements android.view.View.OnClickListener {
  private final NewsAdapter.ArticleViewHolder holder;

  private ArticleClickListener(NewsAdapter.ArticleViewHolder holder) {
    this.holder = holder;
  }

  public static View.OnClickListener create(NewsAdapter.ArticleViewHolder holder) {
    return new ArticleClickListener(holder);
  }

  @Override
  public void onClick(View view) {
    // Delegating lets the holder read its adapter position at click time rather than when the
    // listener was made.
    holder.onClick(view);
  }
}
