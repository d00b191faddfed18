package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AdvancedSettingActivity$$ViewBinder<T extends com.valvovex.settings.AdvancedSettingActivity> implements ViewBinder<T> {

    /**
     * All four views are required. Each gets its own listener that calls a single handler method.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755216, "method 'onChangeLanguage'");
        ((View)view).setOnClickListener(new AdvancedSettingActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, 2131755219, "method 'onSetSosContacts'");
        ((View)view).setOnClickListener(new AdvancedSettingActivity$$ViewBinder$2(this, target));
        view = finder.findRequiredView(source, 2131755217, "method 'onClearCache'");
        ((View)view).setOnClickListener(new AdvancedSettingActivity$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, 2131755218, "method 'onClearDefaultLauncher'");
        ((View)view).setOnClickListener(new AdvancedSettingActivity$$ViewBinder$4(this, target));
    }

    /**
     * Nothing to clear, because only click listeners are bound and no fields are set.
     */
    @Override public void unbind(T target) {
    }

}
