/*
 * ButterKnife binder for one EarnScoreFragment list row. bind pulls the title, score and share
 * button out of the row's view by id into the holder's fields, and unbind nulls them. Each id is
 * required, so a row layout missing one fails when the holder is bound.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.largelauncher.R;

public class EarnScoreFragment$MyViewHolder$$ViewBinder<T extends EarnScoreFragment.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_title, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'scoreView'");
        target.scoreView = finder.castView(view, R.id.tv_score, "field 'scoreView'");
        view = finder.findRequiredView(source, R.id.btn_share, "field 'shareBtn'");
        target.shareBtn = finder.castView(view, R.id.btn_share, "field 'shareBtn'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.scoreView = null;
        target.shareBtn = null;
    }
}
