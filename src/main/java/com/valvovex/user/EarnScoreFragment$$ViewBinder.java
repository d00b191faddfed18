/*
 * ButterKnife binder for EarnScoreFragment. bind finds the list, loading frame, message view and
 * progress bar by id in the source and stores them in the fragment's fields; unbind nulls all four
 * so the fragment keeps no view references.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.largelauncher.R;

public class EarnScoreFragment$$ViewBinder<T extends EarnScoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.csl_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.csl_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.csl_load, "field 'mLoadFrame'");
        // The loading frame is stored as a plain View with no cast, so any view type at that id is
        // accepted.
        target.mLoadFrame = view;
        view = finder.findRequiredView(source, R.id.tv_message, "field 'mMessageView'");
        target.mMessageView = finder.castView(view, R.id.tv_message, "field 'mMessageView'");
        view = finder.findRequiredView(source, R.id.pb_progress, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pb_progress, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mLoadFrame = null;
        target.mMessageView = null;
        target.mProgressBar = null;
    }
}
