/*
 * Supplies one NewsFragment per category to the news ViewPager, reading the count, titles and
 * category ids from the activity's categories list on each call. That list must be filled before
 * the adapter is used, and its order fixes the tab order.
 */
package com.valvovex.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class NewsPagerAdapter extends FragmentPagerAdapter {
    final NewsActivity activity;

    public NewsPagerAdapter(NewsActivity activity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsFragment.newInstance(activity.categories.get(position).categoryId);
    }

    @Override
    public int getCount() {
        return activity.categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.getString(activity.categories.get(position).titleRes);
    }
}
