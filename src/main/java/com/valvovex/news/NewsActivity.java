/*
 * Shows the news screen as a tab bar linked to a ViewPager, with one page per news category.
 * onCreate inflates the layout, binds the views with ButterKnife, builds the category list and
 * only then creates the pager adapter, which reads that list back through the activity's
 * categories field.
 */
package com.valvovex.news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvovex.R;
import com.valvovex.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {
    @Bind(R.id.tabs) TabLayout mTabLayout;
    @Bind(R.id.viewpager) ViewPager mViewPager;
    /**
     * NewsPagerAdapter reads this list for the page count, titles and category ids, so it must be
     * set before the adapter is attached.
     */
    List<NewsCategory> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ButterKnife.bind(this);

        categories = createCategories();
        NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(this, getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive, so nearby tabs keep their
        // fragment views and loaded feeds when revisited.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter's getPageTitle, which is why the adapter is set before
        // the tabs are linked.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private List<NewsCategory> createCategories() {
        // Nine categories in tab order, each pairing a title string resource with the category id
        // that its fragment passes to the news API.
        List<NewsCategory> list = new ArrayList<>(9);
        NewsCategory category;
        category = new NewsCategory(R.string.tab_toutiao, "522504d18588881182161cd1");
        list.add(category);
        category = new NewsCategory(R.string.tab_yule, "522504d18588881182161cd2");
        list.add(category);
        category = new NewsCategory(R.string.tab_tiyu, "522504d18588881182161cd3");
        list.add(category);
        category = new NewsCategory(R.string.tab_keji, "522504d18588881182161cd4");
        list.add(category);
        category = new NewsCategory(R.string.tab_meishi, "522504d18588881182161cd5");
        list.add(category);
        category = new NewsCategory(R.string.tab_caijing, "522504d18588881182161cd6");
        list.add(category);
        category = new NewsCategory(R.string.tab_shishang, "522504d18588881182161cd7");
        list.add(category);
        category = new NewsCategory(R.string.tab_junshi, "522504d18588881182161cd8");
        list.add(category);
        category = new NewsCategory(R.string.tab_qiche, "53fb71f2c8cb28139b37219f");
        list.add(category);
        return list;
    }
}
