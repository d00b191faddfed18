/*
 * Extends the design library tab bar so every tab made through newTab gets an inflated custom
 * view, which selection callbacks repaint. The ThemeLoader is loaded while the layout is attached
 * to a window and unloaded on detach. setupWithViewPager swaps in a listener that both moves the
 * pager and repaints the tabs.
 */
package com.valvovex.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.valvovex.common.view.LauncherItemView;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;

/**
 * Colours each tab's own view by selection, using colours taken from ThemeManager and re-read
 * whenever the theme watcher calls updateView.
 */
public class LiveTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener, LauncherItemView {

    private int selectedTabColor;
    private int unselectedTabColor;
    /**
     * Created once in initialize and driven by the attach and detach callbacks.
     */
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
        themeWatcher = new ThemeLoader(this);
        // Colours are read before any tab can be built, since newTab() uses unselectedTabColor.
        updateView();
        // Covers use without a pager; setupWithViewPager replaces this listener.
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
    public Tab newTab() {
        Tab tab = super.newTab();
        // Inflated without attaching, so this layout does not add it as a child; tab.setCustomView(view) takes
        // it instead.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.results_tab_indicator, this, false);
        view.setBackgroundColor(unselectedTabColor);
        tab.setCustomView(view);
        return tab;
    }

    @Override
    public void setupWithViewPager(final ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Subclassing the pager listener and calling super first keeps page switching while adding
        // the recolouring.
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(Tab tab) {
                super.onTabSelected(tab);
                LiveTabLayout.this.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                super.onTabUnselected(tab);
                LiveTabLayout.this.onTabUnselected(tab);
            }
        });
    }

    @Override
    public void updateView() {
        selectedTabColor = ThemeManager.getInstance().getSelectedCcTabBackground();
        unselectedTabColor = ThemeManager.getInstance().getUnselectedCcTabBackground();
        // Tab views keep the background they already have until they are next selected or
        // unselected.
        postInvalidate();
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Tabs not built through newTab may have no custom view.
        if (tab.getCustomView() != null) {
            tab.getCustomView().setBackgroundColor(selectedTabColor);
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setBackgroundColor(unselectedTabColor);
        }
    }

    /**
     * A reselected tab already has the selected colour.
     */
    @Override
    public void onTabReselected(Tab tab) {

    }
}
