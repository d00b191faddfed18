/*
 * ButterKnife binder for CustomizeContentView. bind looks up the tabs and pager by id in the
 * source and stores them in the view's package-private fields; unbind clears both so the view
 * drops its references.
 */
package com.valvovex.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valvovex.largelauncher.R;

public class CustomizeContentView$$ViewBinder<T extends CustomizeContentView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent; the quoted field name appears only in that
        // error message.
        view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
