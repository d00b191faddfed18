/*
 * ButterKnife binder for BottomMenuDialog: bind looks up and casts the title and option list
 * views, failing with an error naming the field if either is missing, and routes clicks on the
 * cancel button to the dialog's onCancel. unbind clears the two view fields.
 */
package com.valvovex.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BottomMenuDialog$$ViewBinder<T extends BottomMenuDialog> implements ButterKnife.ViewBinder<T> {
    public BottomMenuDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.title, "field \'mTitleView\'"), R.id.title, "field \'mTitleView\'");
        target.mOptionListView = finder.castView(finder.findRequiredView(source, R.id.options, "field \'mOptionListView\'"), R.id.options, "field \'mOptionListView\'");
        ((View)finder.findRequiredView(source, R.id.cancel_btn, "method \'onCancel\'")).setOnClickListener(new CancelClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mOptionListView = null;
    }

    /**
     * Cancel-button listener built on ButterKnife's debouncing base class, which drops rapid
     * repeat clicks and calls doClick for each accepted click; it holds the dialog whose onCancel
     * it invokes.
     */
    static class CancelClickListener extends DebouncingOnClickListener {
        final BottomMenuDialog$$ViewBinder binder;
        final BottomMenuDialog dialog;

        CancelClickListener(BottomMenuDialog$$ViewBinder binder, BottomMenuDialog dialog) {
            this.binder = binder;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onCancel(view);
        }
    }
}
