package com.valvovex.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.valvovex.common.view.ThemeAware;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;

/**
 * Colours each tab's own view by selection, using colours taken from ThemeManager and re-read
 * whenever the theme watcher calls refreshTheme.
 */
public class LiveTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener, ThemeAware {

    private int selectedTabColor;
    private int unselectedTabColor;
    private ThemeLoader themeWatcher;


    public LiveTabLayout(Context context) {
        super(context);
        initialize();
    }

    public LiveTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public LiveTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // The watcher is created here but only loaded while attached to a window.
        themeWatcher = new ThemeLoader(this);
        // Colours are read before any tab can be built, since a() uses unselectedTabColor.
        refreshTheme();
        setOnTabSelectedListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        themeWatcher.load();
    }

    @Override
    protected void onDetachedFromWindow() {
        themeWatcher.unload();
        super.onDetachedFromWindow();
    }

    @Override
    public Tab a() {
        Tab tab = super.a();
        // Inflated without attaching, so this layout does not add it as a child; tab.a(view) takes
        // it instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.results_tab_indicator, this, false);
        view.setBackgroundColor(unselectedTabColor);
        tab.a(view);
        return tab;
    }

    @Override
    public void setupWithViewPager(final ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Replaces the listener set in initialize. This one forwards to the pager listener and to
        // this class, so paging and recolouring both happen.
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void a_(Tab tab) {
                super.a_(tab);
                LiveTabLayout.this.a_(tab);
            }

            @Override
            public void b(Tab tab) {
                super.b(tab);
                LiveTabLayout.this.b(tab);
            }
        });
    }

    @Override
    public void refreshTheme() {
        selectedTabColor = ThemeManager.getInstance().getTabSelectedColor();
        unselectedTabColor = ThemeManager.getInstance().getTabUnselectedColor();
        // Only stores colours; existing tab views keep their background until their selection
        // changes.
        postInvalidate();
    }

    @Override
    public void a_(Tab tab) {
        // A tab with no view has nothing to colour.
        if (tab.a() != null) {
            tab.a().setBackgroundColor(selectedTabColor);
        }
    }

    @Override
    public void b(Tab tab) {
        if (tab.a() != null) {
            tab.a().setBackgroundColor(unselectedTabColor);
        }
    }

    @Override
    public void c(Tab tab) {

    }
}
