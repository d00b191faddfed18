package com.valvovex.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BottomMenuDialog$$ViewBinder<T extends BottomMenuDialog> implements ButterKnife.ViewBinder<T> {
    public BottomMenuDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTitleView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755146, "field \'mTitleView\'"), 2131755146, "field \'mTitleView\'");
        target.mOptionListView = (ListView)finder.castView((View)finder.findRequiredView(source, 2131755327, "field \'mOptionListView\'"), 2131755327, "field \'mOptionListView\'");
        ((View)finder.findRequiredView(source, 2131755328, "method \'onCancel\'")).setOnClickListener(new BottomMenuDialog$$ViewBinder$1(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTitleView = null;
        target.mOptionListView = null;
    }
}
