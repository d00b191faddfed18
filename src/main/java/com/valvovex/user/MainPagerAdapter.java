/*
 * Supplies the three pages of the main pager: the timeline, the shopping mall, and a third tab.
 * The third tab is the personal center when the current user has an id and a token, and the login
 * page otherwise. Each fragment is created lazily and cached in a field. When login finishes, the
 * login fragment's callback calls reloadPersonalTab. That swaps in a personal center and calls
 * notifyDataSetChanged, and getItemPosition then reports the old login page as gone, so the pager
 * asks getItem again.
 */
package com.valvovex.user;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

class MainPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    // Fields
    final CustomizeContentView customizeView;
    private android.support.v4.app.FragmentManager fragmentManager;
    private Fragment timelineFragment, shoppingFragment;
    Fragment thirdFragment;

    public MainPagerAdapter(CustomizeContentView customizeView, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.customizeView = customizeView;
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (timelineFragment == null) {
                timelineFragment = new TimelineFragment();
            }
            fragment = timelineFragment;


        } else if (position == 1) {
            if (shoppingFragment == null) {
                shoppingFragment = new ShoppingMallFragment();
            }
            fragment = shoppingFragment;


        } else {
            // The third page is chosen once, on first request. Later changes to currentUser have
            // no effect until reloadPersonalTab replaces thirdFragment.
            if (thirdFragment == null) {
                // Use PersonalCenterFragment if user has logged in.
                if (customizeView.currentUser != null &&
                        !TextUtils.isEmpty(customizeView.currentUser.id) &&
                        !TextUtils.isEmpty(customizeView.currentUser.token)) {
                    thirdFragment = createPersonalFragment();


                } else {
                    thirdFragment = LoginFragment.newInstance(MainPagerRefreshAction.create(this));

                }
            }
            fragment = thirdFragment;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    void reloadPersonalTab() {
        // The old fragment is removed and the field replaced before notifyDataSetChanged. As a
        // result getItemPosition sees a PersonalCenterFragment and returns -2 for the old
        // LoginFragment.
        fragmentManager.beginTransaction().remove(thirdFragment).commit();

        thirdFragment = createPersonalFragment();
        notifyDataSetChanged();
        customizeView.showTabs();
    }

    private PersonalCenterFragment createPersonalFragment() {
        return PersonalCenterFragment.newInstance(MainPagerTabSelectAction.create(this));
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: position none, -1: position unchanged
        if (object instanceof LoginFragment && thirdFragment instanceof PersonalCenterFragment) {
            return -2;
        }

        return -1;
    }

    public TabInfo getTabInfo(int position) {
        // Valid for positions 0 to 2, matching getCount; any other index throws
        // ArrayIndexOutOfBoundsException.
        return tabInfos[position];
    }

    // Customized tab information
    private TabInfo[] tabInfos = {
            new TabInfo(R.drawable.tab_timeline, R.string.timeline),
            new TabInfo(R.drawable.tab_shop, R.string.title_shop),
            new TabInfo(R.drawable.tab_personal_center, R.string.personal_center),
    };

    void selectShoppingTab() {
        customizeView.mTabLayout.getTabAt(1).select();
    }
}
