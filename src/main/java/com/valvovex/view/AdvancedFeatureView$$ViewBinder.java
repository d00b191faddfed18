package com.valvovex.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds every field to its view; findRequiredView throws when an ID is missing from the layout.
 */
public class AdvancedFeatureView$$ViewBinder<T extends AdvancedFeatureView> implements ButterKnife.ViewBinder<T> {
    public AdvancedFeatureView$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755146, "field \'titleView\'"), 2131755146, "field \'titleView\'");
        target.descView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755570, "field \'descView\'"), 2131755570, "field \'descView\'");
        target.priceView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755335, "field \'priceView\'"), 2131755335, "field \'priceView\'");
        target.buyBtn = (Button)finder.castView((View)finder.findRequiredView(source, 2131755336, "field \'buyBtn\'"), 2131755336, "field \'buyBtn\'");
        target.scoreView = (TextView)finder.castView((View)finder.findRequiredView(source, 2131755338, "field \'scoreView\'"), 2131755338, "field \'scoreView\'");
        target.exchangeBtn = (Button)finder.castView((View)finder.findRequiredView(source, 2131755339, "field \'exchangeBtn\'"), 2131755339, "field \'exchangeBtn\'");
        target.preview = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131755289, "field \'preview\'"), 2131755289, "field \'preview\'");
        // These two need no cast because the fields are declared as plain View.
        target.buyBtnContainer = (View)finder.findRequiredView(source, 2131755572, "field \'buyBtnContainer\'");
        target.buyBtnDivider = (View)finder.findRequiredView(source, 2131755573, "field \'buyBtnDivider\'");
        target.bannerView = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131755571, "field \'bannerView\'"), 2131755571, "field \'bannerView\'");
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
