/*
 * Shows one news category as a paged list with pull-to-refresh. Creating the view shows a loading
 * frame and requests the first page. Each request runs on the io scheduler and delivers its result
 * on the main thread, with errors mapped to a null list. A result at offset 0 replaces the list
 * and a later one appends, and either one hides the loading frame; a null result shows an error
 * only while that frame is still visible. The adapter calls back through FeedPager for refresh and
 * load-more, and hasMoreData decides whether another page is requested.
 */
package com.valvovex.news;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseFragment;
import com.valvovex.common.log.Logger;
import com.valvovex.server.NewsApi;
import com.valvovex.server.entity.NewsItem;
import com.valvovex.view.DividerDecoration;
import com.valvovex.view.FeedPager;
import com.valvovex.view.LoadingFrame;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, FeedPager {
    @Bind(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.loading_view) LoadingFrame mLoadingFrame;
    private NewsAdapter adapter;
    private String title, categoryId;
    /**
     * Records when the spinner was last shown, so it can be kept visible for at least 500 ms.
     */
    private long lastRefreshTime = 0;
    /**
     * Stays true until the first request, which is the only one that asks the API to update
     * thumbnails.
     */
    private boolean firstLoad = true;
    /**
     * Recomputed from each successful page: a full page of 10 means more items may exist.
     */
    private boolean hasMoreData = false;

    public static NewsFragment newInstance(String category) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments bundle that newInstance sets.
        categoryId = getArguments().getString("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getString(R.string.title_toutiao);
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);
        setupViews(view);
        // Every new view requests offset 0, so a recreated view reloads its first page.
        loadData(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    private void setupViews(View view) {
        // The list stays hidden behind the loading frame until the first page arrives.
        mLoadingFrame.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.INVISIBLE);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setColorSchemeResources(R.color.primary);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.list_divider);
        mRecyclerView.addItemDecoration(new DividerDecoration(dividerDrawable, 1));
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data, and this fragment is passed in as its FeedPager for
        // refresh and load-more.
        adapter = new NewsAdapter(getActivity(), mRecyclerView, mRefreshLayout, null, this);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadData(final int position) {
        // Only the very first request at offset 0 sets this flag; later refreshes and pages do
        // not.
        boolean needUpdateThumb = position == 0 && firstLoad;
        firstLoad = false;

        // Asks for 10 items starting at the item offset given by position.
        addSubscription(NewsApi.getInstance()
                .getNews(categoryId, 10,
                        position, needUpdateThumb)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorToNullListFunc.getInstance())
                .doOnTerminate(StopRefreshAction.create(this))
                .subscribe(LoadDataAction.create(this, position),
                        LoadErrorAction.create(this)));
    }

    /**
     * Returns null for every error, which onDataLoaded then treats as a failed load.
     */
    static List nullOnError(Throwable error) {
        return null;
    }

    void stopRefresh() {
        setRefreshing(false);
    }

    void onDataLoaded(int position, List list) {
        if (list == null) {
            showLoadError();
        } else {
            // For example, a page of 10 items sets this to true, while a page of 7 sets it to
            // false and ends paging.
            hasMoreData = (list.size() == 10);
            showItems(position, list);
        }
    }

    void onLoadError(Throwable error) {
        showLoadError();
        Logger.debugWithPrefix("NewsFragment", "loadData failed", error);
    }

    private void showLoadError() {
        //第一次加载失败，显示错误
        if (mLoadingFrame != null && mLoadingFrame.getVisibility() == View.VISIBLE) {
            mLoadingFrame.setMessage(R.string.load_error);
        }
    }

    private void showItems(int position, List<NewsItem> data) {
        if (mLoadingFrame.getVisibility() != View.INVISIBLE) {
            mLoadingFrame.setVisibility(View.INVISIBLE);
        }
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        // Offset 0 is the first load or a refresh and replaces the list; any other offset appends.
        if (position == 0) {
            adapter.setItems(data);
        } else {
            adapter.addItems(data);
        }
    }

    private void setRefreshing(boolean refreshing) {
        if (refreshing) {
            lastRefreshTime = System.currentTimeMillis();
            mRefreshLayout.setEnabled(true);
            mRefreshLayout.setRefreshing(true);
        } else {
            long timeDelta = System.currentTimeMillis() - lastRefreshTime;
            // For example, if the spinner was shown at 0 ms and stopped at 200 ms, hiding is
            // posted for 300 ms later.
            if (timeDelta >= 500L) {
                mRefreshLayout.setRefreshing(false);
            } else {
                //刷新至少显示500ms再取消
                mRefreshLayout.postDelayed(HideRefreshRunnable.create(
                        this), 500L - timeDelta);
            }
        }
    }

    void hideRefresh() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        Logger.debug("NewsFragment", "onRefresh");
        loadData(0);
    }

    @Override
    public void onLoadMore() {
        // The next offset is the number of items already held, for example 20 after two pages.
        loadData(adapter.getDataCount());
    }

    @Override
    public boolean canLoadMore() {
        return hasMoreData;
    }
}
