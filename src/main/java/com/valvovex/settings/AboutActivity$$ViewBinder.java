package com.valvovex.settings;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutActivity$$ViewBinder<T extends com.valvovex.settings.AboutActivity> implements ViewBinder<T> {

    /**
     * Each view is required, so a missing id fails at bind time. All four clickable views lead to
     * the same onClick.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755184, "field 'versionView'");
        target.versionView = finder.castView(view, 2131755184, "field 'versionView'");
        view = finder.findRequiredView(source, 2131755185, "method 'onClick'");
        ((View)view).setOnClickListener(new AboutActivity$$ViewBinder$1(this, target));
        view = finder.findRequiredView(source, 2131755186, "method 'onClick'");
        ((View)view).setOnClickListener(new AboutActivity$$ViewBinder$2(this, target));
        view = finder.findRequiredView(source, 2131755187, "method 'onClick'");
        ((View)view).setOnClickListener(new AboutActivity$$ViewBinder$3(this, target));
        view = finder.findRequiredView(source, 2131755188, "method 'onClick'");
        ((View)view).setOnClickListener(new AboutActivity$$ViewBinder$4(this, target));
    }

    @Override public void unbind(T target) {
        // Only versionView is cleared. The click listeners stay on the views.
        target.versionView = null;
    }

}
