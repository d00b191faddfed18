/*
 * Runs the home screen as a two-page ViewPager. Page 0 is the customized content view and page 1
 * is the workspace, which opens first. onCreate builds both page views before it sets the adapter,
 * because the adapter hands out those same instances. It then binds the workspace tiles from the
 * shared model and themes the hotseat. Page changes drive the custom page's show, hide and scroll
 * callbacks and the indicator dots. A settings broadcast rebinds the tiles, and an intent extra,
 * read at creation and in onNewIntent, can jump to a tab of the custom page.
 */
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moez.qksms.ui.SmsMainActivity;
import com.valvovex.base.BaseActivity;
import com.valvovex.contact.DeskTopContactView;
import com.valvovex.contact.DialLogActivity;
import com.valvovex.contact.SosView;
import com.valvovex.largelauncher.AppsActivity;
import com.valvovex.largelauncher.R;
import com.valvovex.settings.SettingsActivity;
import com.valvovex.settings.SettingsManager;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;
import com.valvovex.user.CustomizeContentView;

/**
 * The home screen: the customized page on the left of the workspace of tiles (the clock and
 * weather, the SOS tile and the quick contacts), the page indicator, and the hotseat with the
 * phone, message and apps buttons. A long press on the workspace opens the settings.
 */
public class Launcher extends com.valvovex.base.BaseActivity {

    /**
     * Page indexes in the pager. They also index the indicator's children, and PagesAdapter maps 0
     * to the custom page and any other position to the workspace.
     */
    private static final int PAGE_CUSTOM_CONTENT = 0;
    private static final int PAGE_WORKSPACE = 1;

    private ViewPager pager;
    private Workspace workspace;
    private CustomizeContentView customContent;
    private LinearLayout pageIndicator;
    /** Saved settings, such as the SOS contacts, reach the open home screen: its tiles are bound again. */
    private final BroadcastReceiver settingsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing first keeps the rebind from stacking a second set of tiles on top of the
            // old ones. bindItems then builds new tile views from the model's item list, so every
            // tile is bound again at the same cell.
            workspace.removeAllViews();
            bindItems();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);

        customContent = (CustomizeContentView) getLayoutInflater().inflate(R.layout.customize_content, null);
        customContent.setup(this);
        workspace = new Workspace(this);
        // Returning true consumes the long press.
        workspace.setOnLongClickListener(v -> {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        });
        // Tiles are bound before the pager is set up, so the workspace already holds its children
        // when the adapter first adds it.
        bindItems();

        pageIndicator = (LinearLayout) findViewById(R.id.page_indicator);
        pager = (ViewPager) findViewById(R.id.launcher_pager);
        pager.setAdapter(new PagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page of the two in view. For page 0 the offset runs
                // from 0, with the custom page fully shown, to 1 as it slides away, which is the
                // range CustomContentCallbacks expects. While the workspace is fully shown,
                // position is 1 and no progress is sent.
                if (position == PAGE_CUSTOM_CONTENT) {
                    customContent.onScrollProgressChanged(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (position == PAGE_CUSTOM_CONTENT) {
                    customContent.onShow();
                } else {
                    customContent.onHide();
                }
                updatePageIndicator(position);
            }
        });
        // The workspace is the start page. The indicator is also set directly, so it matches the
        // start page without depending on a page-selected callback.
        pager.setCurrentItem(PAGE_WORKSPACE);
        updatePageIndicator(PAGE_WORKSPACE);

        setupHotseat();
        // This must come after the pager setup, because it may switch to the custom page and pick
        // a tab.
        showCustomizedPage(getIntent());
        registerReceiver(settingsReceiver, new IntentFilter("com.valvovex.largelauncher.preference.ACTION_PREFERENCE_CHANGED"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration at the end of onCreate.
        unregisterReceiver(settingsReceiver);
        super.onDestroy();
    }

    /** Also how an applied theme brings the home screen back: the hotseat takes the theme again. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupHotseat();
        // The new intent, not the one that first started the activity, decides the tab.
        showCustomizedPage(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only returns to the workspace and never finishes the home
        // screen.
        pager.setCurrentItem(PAGE_WORKSPACE);
    }

    /** The workspace, where the tiles are placed. */
    public Workspace getWorkspace() {
        return workspace;
    }

    private void bindItems() {
        // getItems reads the database once and then returns its cached list, so every rebind uses
        // the same items until forceReload clears them.
        for (ItemInfo item : LauncherAppState.getModel().getItems()) {
            View view;
            if (item.itemType == LauncherModel.ITEM_TYPE_DATE_WEATHER) {
                // Inflated with the workspace as parent but not attached. addInScreen then adds it
                // with CellParams.
                view = getLayoutInflater().inflate(R.layout.date_and_weather, workspace, false);
            } else if (item.itemType == LauncherModel.ITEM_TYPE_SOS) {
                SosView sos = new SosView(this);
                sos.setGravity(Gravity.CENTER_HORIZONTAL);
                sos.setText(R.string.sos);
                sos.bindLauncherItem(this, item);
                view = sos;
            } else {
                DeskTopContactView contact = new DeskTopContactView(this);
                contact.setGravity(Gravity.CENTER_HORIZONTAL);
                contact.bindLauncherItem(this, item);
                view = contact;
            }
            workspace.addInScreen(view, item.container, item.screenId, item.cellX, item.cellY,
                    item.spanX, item.spanY);
        }
    }

    private void setupHotseat() {
        ThemeProvider theme = ThemeManager.getInstance();
        // Read here and again on each onNewIntent, so a changed setting shows once the home screen
        // is brought back.
        boolean hideLabels = SettingsManager.getInstance().isHideAppName();
        setupHotseatButton(R.id.hotseat_phone, theme, theme.getHotseatPhoneIcon(), hideLabels, DialLogActivity.class);
        setupHotseatButton(R.id.hotseat_message, theme, theme.getHotseatMessageIcon(), hideLabels, SmsMainActivity.class);
        setupHotseatButton(R.id.hotseat_apps, theme, theme.getHotseatAppsIcon(), hideLabels, AppsActivity.class);
    }

    private void setupHotseatButton(int id, ThemeProvider theme, android.graphics.drawable.Drawable icon,
                                    boolean hideLabel, Class<?> target) {
        TextView button = (TextView) findViewById(id);
        int size = getResources().getDimensionPixelSize(R.dimen.hotseat_icon_size);
        // setCompoundDrawables draws the icon at its own bounds, so the bounds are first set to
        // the square hotseat size.
        icon.setBounds(0, 0, size, size);
        button.setCompoundDrawables(null, icon, null, null);
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first entry whose state matches. The pressed entry must
        // therefore come before the empty state set, which matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, theme.getHotseatPressedBackground());
        background.addState(new int[0], theme.getHotseatBackground());
        button.setBackground(background);
        button.setTextColor(theme.getWorkspaceIconTextColor());
        button.setShadowLayer(theme.getWorkspaceIconTextShadowRadius(), 0, 0, theme.getWorkspaceIconTextShadowColor());
        // Only the visible label is dropped. The content description stays and is still passed to
        // showMessage on click.
        if (hideLabel) {
            button.setText(null);
        }
        button.setOnClickListener(v -> {
            showMessage(button.getContentDescription().toString());
            startActivity(new Intent(this, target));
        });
    }

    private void updatePageIndicator(int current) {
        ThemeProvider theme = ThemeManager.getInstance();
        // Indicator child n stands for page n. The current page gets the theme's current dot and
        // the others get the default dot.
        for (int n = 0; n < pageIndicator.getChildCount(); n++) {
            ((ImageView) pageIndicator.getChildAt(n)).setImageDrawable(
                    n == current ? theme.getPageIndicatorCurrent() : theme.getPageIndicatorDefault());
        }
    }

    /** A push message opens the customized page on the tab that the intent names. */
    private void showCustomizedPage(Intent intent) {
        // The value is -1 when the extra is absent, which leaves the pager where it is.
        int tab = intent.getIntExtra("showCustomizedPage", -1);
        if (tab < 0) {
            return;
        }
        pager.setCurrentItem(PAGE_CUSTOM_CONTENT);
        if (tab == 0) {
            customContent.selectFirstTab();
        } else if (tab == 1) {
            customContent.selectSecondTab();
        } else {
            customContent.selectThirdTab();
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same two view instances are handed out every time. That is why destroyItem must
            // remove a view before it can be added again.
            View page = position == PAGE_CUSTOM_CONTENT ? customContent : workspace;
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, so an identity check is the match.
            return view == object;
        }
    }
}
