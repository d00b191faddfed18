package com.valvovex.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.view.LoadingFrame;

/**
 * Binds three required views. A layout missing any of these ids fails at bind time.
 */
public class TimelineFragment$$ViewBinder<T extends TimelineFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.content, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.content, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.loadingFrame, "field 'mLoadingFrame'");
        target.mLoadingFrame = (LoadingFrame) finder.castView(view, R.id.loadingFrame, "field 'mLoadingFrame'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fragment holds no views; TimelineFragment's null checks on
        // mRecyclerView rely on this.
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadingFrame = null;
    }
}
