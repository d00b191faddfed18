/*
 * Feeds news items into a RecyclerView through BaseFeedAdapter, drawing each one as an article row
 * with a thumbnail and a headline. Paging and pull-to-refresh calls are forwarded to the FeedPager
 * passed in, which in this package is the NewsFragment that loads the data. A tap on a row reaches
 * openArticle through the row's click listener and opens the story in WebViewActivity.
 */
package com.valvovex.news;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvovex.R;
import com.valvovex.server.entity.NewsItem;
import com.valvovex.view.BaseFeedAdapter;
import com.valvovex.view.FeedPager;
import com.valvovex.web.WebViewActivity;

import java.util.List;

public class NewsAdapter extends BaseFeedAdapter<NewsItem, RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Receives the load-more and refresh requests, since the adapter does no loading itself.
     */
    private FeedPager loadMoreListener;

    public NewsAdapter(Activity activity, RecyclerView recyclerView,
                       SwipeRefreshLayout refreshLayout, List<NewsItem> dataList, FeedPager pager) {
        super(recyclerView, refreshLayout, dataList);
        this.activity = activity;
        loadMoreListener = pager;
    }

    @Override
    protected RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Every row uses cell_news, matching itemType, so viewType is never consulted here.
        View view = activity.getLayoutInflater().inflate(R.layout.cell_news, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    protected void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is expected to be inside items; no bounds check is done here.
        NewsItem item = items.get(position);

        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            // Glide shows the placeholder until the remote thumbnail arrives. A row without a url
            // gets the placeholder directly, which also replaces any image left over from the
            // row's earlier use.
            if (!TextUtils.isEmpty(item.image.url)) {
                Glide.with(activity).load(item.image.url)
                        .placeholder(R.drawable.ic_holder)
                        .into(articleViewHolder.image);
            } else {
                //显示默认图片
                articleViewHolder.image.setImageResource(R.drawable.ic_holder);
            }
            articleViewHolder.title.setText(item.header);
        }
    }

    @Override
    protected int itemType(int position) {
        //所有条目使用同一个布局
        return R.layout.cell_news;
    }

    /**
     * Ignores stale clicks whose position is negative or past the end of the list.
     */
    final void openArticle(int position) {
        // For example, getAdapterPosition gives -1 for a row being removed, and with 5 items,
        // position 5 is rejected too.
        if (items != null && position >= 0 && items.size() > position) {
            NewsItem selectStory = items.get(position);
            activity.startActivity(WebViewActivity.createIntent(activity,
                    selectStory.getArticleUrl(), selectStory.header));
        }
    }

    @Override
    public void onLoadMore() {
        loadMoreListener.onLoadMore();
    }

    @Override
    public boolean canLoadMore() {
        return loadMoreListener.canLoadMore();
    }

    @Override
    public void onRefresh() {
        loadMoreListener.onRefresh();
    }

    /**
     * This is an inner class rather than a static one, so it can capture NewsAdapter.this and call
     * openArticle.
     */
    class ArticleViewHolder extends RecyclerView.ViewHolder {
        final NewsAdapter adapter;
        @Bind(R.id.image) ImageView image;
        @Bind(R.id.title) TextView title;

        public ArticleViewHolder(View view) {
            super(view);
            adapter = NewsAdapter.this;
            ButterKnife.bind(this, view);
            // The listener is attached once per holder, not on every bind, so recycled rows keep
            // it and report their current position.
            view.setOnClickListener(ArticleClickListener.create(this));
        }

        void onClick(View view) {
            adapter.openArticle(getAdapterPosition());
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView title;
        @Bind(R.id.comments) TextView comments;
        @Bind(R.id.image1) ImageView image1;
        @Bind(R.id.image2) ImageView image2;
        @Bind(R.id.image3) ImageView image3;

        protected ImageViewHolder() {
            super(null);
        }
    }
}
