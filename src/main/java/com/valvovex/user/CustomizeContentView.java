/*
 * A launcher page that shows a tab bar over a view pager. The launcher must call setup after
 * inflation, which creates the adapter and tabs. While attached, the view listens for login
 * broadcasts; when one reports a new user while the third page is still the login fragment, it
 * drops that fragment and rebuilds the pager. It also sets the window's soft-input mode so the
 * keyboard resizes the third page and pans the others.
 */
package com.valvovex.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.launcher3.Launcher;
import com.android.launcher3.CustomContentCallbacks;
import com.valvovex.LauncherApplication;
import com.valvovex.largelauncher.R;
import com.valvovex.server.UserApi;

public class CustomizeContentView extends CoordinatorLayout implements CustomContentCallbacks {

    @Bind(R.id.tabs)
    TabLayout mTabLayout;

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    Launcher launcher;
    /**
     * Null until setup runs; the receiver checks it so that a broadcast arriving before setup is
     * ignored.
     */
    MainPagerAdapter pagerAdapter = null;

    /**
     * The cached signed-in user, compared by hashCode with the broadcast's token to skip repeat
     * notices for the same user.
     */
    UserApi.User currentUser = null;
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pagerAdapter != null && "com.valvovex.largelauncher.ACTION_USER_LOGIN".equals(intent.getAction())) {
                // A broadcast with no token extra yields 0. With no cached user the switch always
                // goes ahead; when the cached user's hashCode equals the token, it is treated as
                // already handled and nothing changes.
                int token = intent.getIntExtra("token", 0);
                if (currentUser == null || currentUser.hashCode() != token) {
                    Fragment fragment = pagerAdapter.thirdFragment;
                    if (fragment != null && fragment instanceof LoginFragment) {
                        currentUser = intent.getParcelableExtra("user");
                        // Clearing the cached fragment and setting the same adapter again makes
                        // the pager request its pages anew. The tab bar then rebuilds its tabs
                        // from the adapter, so showTabs has to follow.
                        pagerAdapter.thirdFragment = null;
                        mViewPager.setAdapter(pagerAdapter);
                        showTabs();
                    }
                }
            }
        }
    };

    public CustomizeContentView(Context context) {
        this(context, null);
    }

    public CustomizeContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // launcher is set only by setup, so setup must run before the view is attached.
        // Registering on attach and unregistering on detach keeps the pair balanced across
        // repeated attach cycles.
        launcher.registerReceiver(loginReceiver, new IntentFilter("com.valvovex.largelauncher.ACTION_USER_LOGIN"));
    }

    @Override
    public void onDetachedFromWindow() {
        launcher.unregisterReceiver(loginReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setup(Launcher launcher) {
        this.launcher = launcher;
        setupTabs();
    }

    @Override
    public void onScrollProgressChanged(float offset) {

    }

    /**
     * Besides selecting tab 0, this casts the adapter's first page to TimelineFragment and reloads
     * it, so pagerAdapter must be set and page 0 must be a TimelineFragment. The tab-count test
     * skips everything when there are no tabs.
     */
    public void selectFirstTab() {
        if (mTabLayout != null && mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
            ((TimelineFragment) pagerAdapter.getItem(0)).reload();
        }
    }

    public void selectSecondTab() {
        if (mTabLayout != null && mTabLayout.getTabCount() > 1) {
            mTabLayout.getTabAt(1).select();
        }
    }

    public void selectThirdTab() {
        if (mTabLayout != null && mTabLayout.getTabCount() > 2) {
            mTabLayout.getTabAt(2).select();
        }
    }

    private void setupTabs() {
        currentUser = LauncherApplication.getInstance().getCurrentUser();
        pagerAdapter = new MainPagerAdapter(this, launcher.getSupportFragmentManager());
        // Keeps one page on each side of the current one alive in memory.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        showTabs();
        mTabLayout.getTabAt(0).select();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Window window = launcher.getWindow();
                // Position 2 is the third tab. There the window resizes when the keyboard opens;
                // on every other page it pans instead.
                if (position == 2) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } else {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });
    }

    /**
     * TabLayout builds its tabs again from the pager adapter whenever the adapter is set or
     * changes, so each tab gets its title and icon again.
     */
    void showTabs() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TabInfo info = pagerAdapter.getTabInfo(i);
            tab.setIcon(info.iconRes);
            tab.setText(info.titleRes);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        InputMethodManager imm = (InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Acts only while the input method is active. After hiding the keyboard it resets the mode
        // to pan, matching the pages other than the third.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(this.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            launcher.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }
}
