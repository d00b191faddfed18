/*
 * Shows the news timeline: pages of feeds stored in the local database, with a hot-news banner
 * from the network on top. requestFirstPage zips the first local page with the hot-news fetch, and
 * onLoadMore continues from the cursor kept in lastId and lastTime. After each load, onListLoaded
 * schedules refreshRunnable two hours later to fetch fresh hot news. Pull-to-refresh and reload
 * post a full first-page request on the RecyclerView, and onDestroyView cancels the kept
 * subscriptions and the timer.
 */
package com.valvovex.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.valvovex.R;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.common.log.Logger;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.TimelineFeed;
import com.valvovex.server.NewsApi;
import com.valvovex.server.entity.NewsItem;
import com.valvovex.view.DividerDecoration;
import com.valvovex.view.FeedPager;
import com.valvovex.view.LoadingFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimelineFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, FeedPager {

    @Bind(R.id.content)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.loadingFrame)
    LoadingFrame mLoadingFrame;

    // UI
    private TimelineAdapter adapter;
    /**
     * Kept in a field so that removeCallbacks cancels the exact Runnable that postRefreshDelayed
     * queued.
     */
    private Runnable refreshRunnable = TimelineLoadRunnable.create(this);

    // States
    private String hotTitle = null;
    private String hotSubtitle = null;
    private Subscription loadSubscription;
    private Subscription refreshSubscription;

    /**
     * Paging cursor written by queryLocalPage from the last feed of each page. The values -1 and 0
     * mark the start.
     */
    private boolean hasMore = false;
    private long lastId = -1;
    private long lastTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        ButterKnife.bind(this, view);

        mRefreshLayout.setEnabled(true);
        Drawable shadowImg = getResources().getDrawable(R.drawable.list_shadow_divider);
        mRecyclerView.addItemDecoration(new DividerDecoration(shadowImg, 1));
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new TimelineAdapter(getActivity(), mRecyclerView, mRefreshLayout, new ArrayList<>(), this);
        mRecyclerView.setAdapter(adapter);

        // Resolved before the first load because toTimelineItem copies these strings into every
        // banner.
        hotTitle = getString(R.string.default_news_image);
        hotSubtitle = getString(R.string.news);

        requestFirstPage();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        if (mRecyclerView != null) {
            mRecyclerView.removeCallbacks(refreshRunnable);
        }
        super.onDestroyView();
    }

    public void reload() {
        if (mRecyclerView != null) {
            // Drops any pending timed refresh first, since the reload schedules a new one in
            // onListLoaded.
            mRecyclerView.removeCallbacks(refreshRunnable);
            mRecyclerView.post(TimelineReloadRunnable.create(this));
        }
    }

    @Override
    public void onRefresh() {
        reload();
    }

    void requestFirstPage() {
        // Reset state
        hasMore = false;
        lastId = -1;
        lastTime = 0L;

        // zipWith waits for the local page and one hot-news item. That item is null on any fetch
        // failure or timeout, so a network error still lets the local page through.
        loadSubscription = loadPageObservable(lastId, lastTime, 4)
                .subscribeOn(Schedulers.io())
                .zipWith(fetchHotNews().subscribeOn(Schedulers.io()),
                        TimelineMergeFunc.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimelineListAction.create(this),
                        TimelineErrorHandler.create(this));
    }

    /**
     * Inserts the banner at index 0 of the list in place. A null item leaves the list unchanged.
     */
    List prependItem(List list, NewsItem item) {
        if (item != null) {
            list.add(0, toTimelineItem(item));
        }
        return list;
    }

    void onListLoaded(List list) {
        mLoadingFrame.setVisibility(View.INVISIBLE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        mRefreshLayout.setRefreshing(false);
        adapter.setItems(list);

        postRefreshDelayed();
    }

    void onLoadError(Throwable throwable) {
        Logger.debug("TimelineFragment", throwable);

        mLoadingFrame.setVisibility(View.VISIBLE);
        mLoadingFrame.setMessage(R.string.load_content_failed);
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Continues from the cursor the previous page left behind. The adapter appends the result.
     * This subscription is not kept, so onDestroyView does not cancel it.
     */
    @Override
    public void onLoadMore() {
        // lastId and lastTime are read now; queryLocalPage advances them while building this page.
        loadPageObservable(lastId, lastTime, 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimelineAdapterSetter.create(adapter),
                        TimelineErrorAction.create(this));
    }

    @Override
    public boolean canLoadMore() {
        return hasMore;
    }

    void scheduleAutoRefresh() {
        // A one-shot hot-news fetch. onNewItem re-arms the timer only when an item arrived, so a
        // null result stops the periodic refresh until the next full load.
        refreshSubscription = fetchHotNews().subscribe(TimelineNewsAction.create(this));
    }

    void onNewItem(NewsItem item) {
        if (item != null) {
            adapter.pinItem(toTimelineItem(item));
            postRefreshDelayed();
        }
    }

    void onLoadFailed(Throwable e) {
        // With hasMore false, canLoadMore returns false, so no further page is requested until
        // requestFirstPage runs again.
        hasMore = false;
        e.printStackTrace();

        adapter.addItems(null);
    }

    private void postRefreshDelayed() {
        if (mRecyclerView != null) {
            // 7200000 ms is two hours: 2 × 60 × 60 × 1000.
            mRecyclerView.postDelayed(refreshRunnable, 7200000L);
        }
    }

    private Observable<NewsItem> fetchHotNews() {
        // Runs on the io scheduler with a two-minute timeout. Any error, timeout included, reaches
        // onErrorReturn on the main thread and becomes a null item.
        return NewsApi.getInstance().getNews(null, 1, 0, true)
                .subscribeOn(Schedulers.io())
                .timeout(2L, TimeUnit.MINUTES)
                .map(TimelineFirstItemFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(TimelineNoItemFunc.getInstance());
    }

    static NewsItem firstNewsItem(List list) {
        return list != null && list.size() > 0 ? (NewsItem) list.get(0) : null;
    }

    static NewsItem noNewsItem(Throwable e) {
        return null;
    }

    private Observable<List<TimelineItem>> loadPageObservable(final long lastId,
                                                       final long lastTime,
                                                       final int pageSize) {
        // Observable.create defers the database query until subscription, so it runs on the
        // scheduler that subscribeOn picks.
        return Observable.create(TimelineLoadSubscriber.create(this, lastId, lastTime, pageSize));
    }

    void queryLocalPage(long lastId, long lastTime, int pageSize, Subscriber subscriber) {
        List<TimelineFeed> feedList = DatabaseManager.getInstance()
                .loadTimelineFeeds(lastId, lastTime, pageSize);

        List<TimelineItem> items = new ArrayList<>(feedList.size());

        for (TimelineFeed feed : feedList) {
            TimelineItem item = toFeedItem(feed);
            // Feeds whose content parses to null are skipped, so a page may hold fewer than
            // pageSize items and still count as full.
            if (item != null) {
                items.add(item);
            }
        }

        // With pageSize 4, four feeds give hasMore true and three give false. A full last page
        // therefore costs one extra, empty request.
        hasMore = (feedList.size() == pageSize);
        if (feedList.size() > 0) {
            TimelineFeed lastFeed = feedList.get(feedList.size() - 1);
            this.lastId = lastFeed.getRowId();
            this.lastTime = lastFeed.getPublishTime();
        }

        subscriber.onNext(items);
        subscriber.onCompleted();
    }

    private TimelineItem toTimelineItem(NewsItem item) {
        TimelineItem timelineItem = new TimelineItem();
        timelineItem.itemType = TimelineItem.ITEM_BANNER;
        timelineItem.title = hotTitle;
        timelineItem.subtitle = hotSubtitle;
        timelineItem.imageUrl = item.image.url;
        timelineItem.header = item.header;
        timelineItem.source = "Hot news";
        timelineItem.timestamp = System.currentTimeMillis();

        return timelineItem;
    }

    private TimelineItem toFeedItem(TimelineFeed feed) {
        // NewsEntry keys map as follows: b is the title, a the subtitle, c the link.
        NewsEntry entry = GsonUtils.fromJson(feed.getContent(), NewsEntry.class);
        if (entry == null) {
            return null;
        }

        TimelineItem item = new TimelineItem();
        item.itemType = TimelineItem.ITEM_NEWS;
        item.title = entry.b;
        item.subtitle = entry.a;
        item.link = entry.c;
        item.timestamp = feed.getPublishTime();

        return item;
    }
}
