/*
 * Binds the three views of TimelineFragment once its layout is inflated, and clears them on
 * unbind. bind looks up each view by id as required, so a missing id throws with the field name in
 * the message, then casts the view to the field's type. unbind sets the fields to null, so the
 * fragment holds no views afterwards.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.R;

public class TimelineFragment$$ViewBinder<T extends TimelineFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.content, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.content, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.loadingFrame, "field 'mLoadingFrame'");
        target.mLoadingFrame = finder.castView(view, R.id.loadingFrame, "field 'mLoadingFrame'");
    }

    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoadingFrame = null;
    }
}
