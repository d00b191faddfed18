/*
 * ButterKnife binder that fills AdvancedFeatureView's view fields from a source and clears them
 * again. bind looks up each view by id, and findRequiredView fails with an error naming the field
 * if a view is absent; castView then casts the view to the field's type. unbind sets every bound
 * field back to null, so the target no longer holds its views after teardown.
 */
package com.valvovex.view;

import android.view.View;

import butterknife.ButterKnife;

public class AdvancedFeatureView$$ViewBinder<T extends AdvancedFeatureView> implements ButterKnife.ViewBinder<T> {
    public AdvancedFeatureView$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.title, "field \'titleView\'"), R.id.title, "field \'titleView\'");
        target.descView = finder.castView(finder.findRequiredView(source, R.id.desc, "field \'descView\'"), R.id.desc, "field \'descView\'");
        target.priceView = finder.castView(finder.findRequiredView(source, R.id.price, "field \'priceView\'"), R.id.price, "field \'priceView\'");
        target.buyBtn = finder.castView(finder.findRequiredView(source, R.id.buy, "field \'buyBtn\'"), R.id.buy, "field \'buyBtn\'");
        target.scoreView = finder.castView(finder.findRequiredView(source, R.id.score, "field \'scoreView\'"), R.id.score, "field \'scoreView\'");
        target.exchangeBtn = finder.castView(finder.findRequiredView(source, R.id.exchange, "field \'exchangeBtn\'"), R.id.exchange, "field \'exchangeBtn\'");
        target.preview = finder.castView(finder.findRequiredView(source, R.id.preview, "field \'preview\'"), R.id.preview, "field \'preview\'");
        // These two fields are plain View, so they need only a lookup and no cast.
        target.buyBtnContainer = finder.findRequiredView(source, R.id.buy_btn_container, "field \'buyBtnContainer\'");
        target.buyBtnDivider = finder.findRequiredView(source, R.id.buy_btn_divider, "field \'buyBtnDivider\'");
        target.bannerView = finder.castView(finder.findRequiredView(source, R.id.banner, "field \'bannerView\'"), R.id.banner, "field \'bannerView\'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.descView = null;
        target.priceView = null;
        target.buyBtn = null;
        target.scoreView = null;
        target.exchangeBtn = null;
        target.preview = null;
        target.buyBtnContainer = null;
        target.buyBtnDivider = null;
        target.bannerView = null;
    }
}
