/*
 * Lists every launcher activity with its original icon, an optional redesigned icon and its title,
 * and lets the user choose the icon or rename the app. Loading has two stages: a background query
 * fills items and itemsByComponent and saved database settings are merged in, then a server
 * request attaches redesigned icon URLs to apps without a setting; each stage ends by refreshing
 * the list on the main thread. The adapter reads items through the fragment, and its clicks call
 * saveAndBroadcast, which persists the setting, broadcasts an update and rebinds the row. Enabling
 * the redesigned icon or renaming requires the redesigned_icons feature.
 */
package com.valvovex.settings;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.launcher3.DeviceProfile;
import com.android.launcher3.DynamicGrid;
import com.android.launcher3.LauncherModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.base.BasePayFragment;
import com.valvovex.common.log.BitmapCodec;
import com.valvovex.common.log.Logger;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.AppCustomizedInfo;
import com.valvovex.network.ApiFactory;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BuyItemDialog;
import com.valvovex.pay.BuyItemListener;
import com.valvovex.server.PackageIconApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.IconList;
import com.valvovex.server.entity.PackageIcon;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;
import com.valvovex.view.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedesignedAppIconFragment extends BasePayFragment {
    @Bind(R.id.recycler_view) RecyclerView mRecyclerView;
    @Bind(R.id.status_message) TextView mStatusMessageView;

    private AppAdapter appAdapter;

    /**
     * Rows in display order; the adapter indexes it by position. It is rebuilt by loadLauncherApps
     * and changed by both settings merges on background threads, and the adapter is notified from
     * updateEmptyState after each stage.
     */
    ArrayList<AppInfo> items = new ArrayList<>(32);
    /**
     * Holds the same AppInfo objects as items, keyed by launcher activity; used to find the target
     * row and to match server icons by package.
     */
    private HashMap<ComponentName, AppInfo> itemsByComponent = new HashMap<>(32);

    /**
     * Customization per activity, filled from the database in mergeSettings, from server icons in
     * applyRemoteIcons and by saveAndBroadcast; an entry here is what applySavedSettings copies
     * onto a row.
     */
    private HashMap<ComponentName, AppCustomizedInfo> settingsByComponent = new HashMap<>();

    /**
     * Activity given to newInstance, whose row is moved to the top of the list; stays null when
     * none was given.
     */
    private ComponentName targetComponent;

    /**
     * Launcher icon size in pixels from the device profile; Glide scales remote icons to this
     * square.
     */
    int iconSize;
    /**
     * Density passed to getDrawableForDensity so original icons match the launcher's large icons.
     */
    private int launcherIconDensity;

    /**
     * Read on each redesigned-icon or rename choice; set in initViews and again by
     * onFeatureUnlocked.
     */
    boolean featureUnlocked = false;

    /**
     * Arguments are set only for a non-null component, so initViews then finds no arguments and
     * pins no row.
     */
    public static RedesignedAppIconFragment newInstance(ComponentName cn) {
        final RedesignedAppIconFragment fragment = new RedesignedAppIconFragment();
        if (cn != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("component", cn);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rename_apps;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetComponent = bundle.getParcelable("component");
        }

        launcherIconDensity =
                ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE))
                        .getLauncherLargeIconDensity();

        DeviceProfile dp = createDeviceProfile();
        iconSize = dp.iconSizePx;

        featureUnlocked = AdvancedFeatures.getInstance().isFeatureUnlocked("redesigned_icons");

        Drawable divider = getResources().getDrawable(R.drawable.dark_color_divider);
        mRecyclerView.addItemDecoration(new DividerDecoration(divider,
                1));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter must be attached before loadPackageList, whose results call
        // appAdapter.notifyDataSetChanged, and iconSize must be set before any row loads a remote
        // icon.
        appAdapter = new AppAdapter(this);
        mRecyclerView.setAdapter(appAdapter);

        loadPackageList();
    }

    /**
     * Builds a DynamicGrid profile from the display sizes to obtain the launcher's icon size.
     * Before API 17 getRealSize is not available, so the largest size of the current size range is
     * used as the real size.
     */
    private DeviceProfile createDeviceProfile() {
        Point smallestSize = new Point();
        Point largestSize = new Point();
        Point realSize = new Point();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getCurrentSizeRange(smallestSize, largestSize);
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(realSize);
        } else {
            realSize.x = largestSize.x;
            realSize.y = largestSize.y;
        }

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Taking the shorter side of each size pair makes the smallest and largest widths
        // independent of the current orientation.
        DeviceProfile deviceProfile = new DynamicGrid(getContext(),
                getResources(),
                Math.min(smallestSize.x, smallestSize.y),
                Math.min(largestSize.x, largestSize.y),
                realSize.x, realSize.y,
                metrics.widthPixels, metrics.heightPixels).getDeviceProfile();
        return deviceProfile;
    }

    /**
     * Stage one: loadLauncherApps runs on a computation thread, mergeSettings applies saved
     * settings there and starts stage two, and the merged list reaches updateEmptyState on the
     * main thread. An error in the query or merge goes to showLoadError instead.
     */
    private void loadPackageList() {
        addSubscription(createPackageNameSource()
                .subscribeOn(Schedulers.computation())
                .map(this::mergeSettings)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateEmptyState,
                        this::showLoadError));
    }

    /**
     * Runs on the background thread after the launcher query. It keys each entry from
     * loadAllAppCustomizedInfos by its unflattened component string, copies the settings onto the
     * rows, moves the target row to index 0 and then starts the remote icon request with all
     * queried package names. It returns items itself, so the adapter shows that same list.
     */
    ArrayList mergeSettings(ArrayList packageNames) {
        List<AppCustomizedInfo> settings = DatabaseManager.getInstance().loadAllAppCustomizedInfos();
        // A null result is treated as no saved settings.
        if (settings == null) {
            settings = new ArrayList<>();
        }

        for (AppCustomizedInfo setting : settings) {
            settingsByComponent.put(ComponentName.unflattenFromString(setting.getComponentName()),
                    setting);
        }
        // Update apps with saved customization info
        applySavedSettings();

        // Move the target item to the front of list
        if (itemsByComponent.containsKey(targetComponent)) {
            // Removing and reinserting keeps the other rows in sorted order: with rows A, B, C and
            // target C the order becomes C, A, B.
            AppInfo info = itemsByComponent.get(targetComponent);
            items.remove(info);
            items.add(0, info);
        }

        // Subscribed from inside the map step, before the local list is shown; its own
        // subscription refreshes the list again when the server answers.
        fetchRemoteIcons(packageNames);

        return items;
    }

    /**
     * Shows the status text for a failure in the launcher query or settings merge; the list is not
     * made visible here.
     */
    void showLoadError(Throwable e) {
        Logger.debug("RedesignedAppIcon", e);
        mStatusMessageView.setText(R.string.ontheway);
    }

    /**
     * Stage two: requests icons for the given packages on an io thread, merges them in
     * applyRemoteIcons on that thread and refreshes the list on the main thread.
     */
    private void fetchRemoteIcons(List<String> packageNames) {
        addSubscription(PackageIconApi.getPackageIcons(packageNames)
                .subscribeOn(Schedulers.io())
                .map(this::applyRemoteIcons)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateEmptyState,
                        this::handleFetchError));
    }

    /**
     * Adds a settings entry for each server icon whose package matches a listed app that has no
     * setting yet, so saved choices take priority over server icons. The entry has icon and title
     * disabled and carries only the icon URL, so the row can offer it without selecting it; it is
     * kept in memory and not written to the database here. A null or unsuccessful result still
     * reapplies settings and returns items.
     */
    ArrayList applyRemoteIcons(ApiResult result) {
        if (result != null && result.isSuccess) {
            IconList payload = (IconList) result.data;

            Iterator<PackageIcon> iterator = payload.packages.iterator();
            while (iterator.hasNext()) {
                PackageIcon remoteIcon = iterator.next();
                // findItemByPackage returns one activity of the package, so when a package has
                // several launcher activities only that one receives the icon.
                AppInfo ai = findItemByPackage(remoteIcon.packageName);
                if (ai != null && findSetting(ai.componentName) == null) {
                    AppCustomizedInfo info = new AppCustomizedInfo();
                    info.setComponentName(ai.componentName.flattenToString());
                    info.setEnableIcon(false);
                    info.setEnableTitle(false);
                    // Only the first icon in the server's list for the package is used.
                    String iconUrl = toIconUrl(remoteIcon.icons.get(0).path);
                    info.setIconUrl(iconUrl);
                    settingsByComponent.put(ai.componentName, info);
                }
            }
        }

        applySavedSettings();

        return items;
    }

    /**
     * An HTTP 401 from the icon server opens the login prompt; every other failure is logged and
     * shows the status text.
     */
    void handleFetchError(Throwable e) {
        if (e instanceof HttpException
                && ((HttpException) e).code() == 401) {
            showLoginPrompt(true);
        } else {
            Logger.debug("RedesignedAppIcon", e);

            mStatusMessageView.setText(R.string.ontheway);
        }
    }

    /**
     * Copies each row's setting onto it. A stored icon is decoded into customIcon and a missing
     * one clears it; the title is replaced only when the setting enables it, otherwise the row
     * keeps its label. Rows without a setting are left as loaded.
     */
    private void applySavedSettings() {
        Iterator<AppInfo> iterator = items.iterator();
        while (iterator.hasNext()) {
            AppInfo ai = iterator.next();
            AppCustomizedInfo settings = findSetting(ai.componentName);
            if (settings != null) {
                if (settings.getIcon() != null) {
                    ai.customIcon = MiscUtils.decodeBitmap(settings.getIcon());
                } else {
                    ai.customIcon = null;
                }
                ai.iconUrl = settings.getIconUrl();
                ai.titleEnabled = settings.getEnableTitle();
                if (settings.getEnableTitle()) {
                    ai.title = settings.getTitle();
                }
                ai.iconEnabled = settings.getEnableIcon();
            }
        }
    }

    /**
     * Called on the main thread after each load stage. An empty list only sets the status text;
     * otherwise the message is hidden, the list shown and every row rebound, which also picks up
     * icon URLs added in stage two.
     */
    void updateEmptyState(ArrayList<AppInfo> items) {
        if (items.isEmpty()) {
            mStatusMessageView.setText(R.string.ontheway);
        } else {
            mStatusMessageView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            appAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops one leading slash before appending the path to the API base URL, so "/icons/a.png" and
     * "icons/a.png" produce the same URL.
     */
    private String toIconUrl(String path) {
        return path.startsWith("/")
                ? ApiFactory.getBaseUrl() + path.substring(1)
                : ApiFactory.getBaseUrl() + path;
    }

    /**
     * Null means the component has no customization yet.
     */
    private AppCustomizedInfo findSetting(ComponentName cn) {
        return settingsByComponent.containsKey(cn)
                ? settingsByComponent.get(cn)
                : null;
    }

    /**
     * Linear scan of the component keys; returns the first match in HashMap iteration order, or
     * null when no listed activity belongs to the package.
     */
    private AppInfo findItemByPackage(String packageName) {
        Iterator<ComponentName> iterator = itemsByComponent.keySet().iterator();
        while (iterator.hasNext()) {
            ComponentName cn = iterator.next();
            if (cn.getPackageName().equals(packageName)) {
                return itemsByComponent.get(cn);
            }
        }
        return null;
    }

    private Observable<ArrayList<String>> createPackageNameSource() {
        // Defers loadLauncherApps until subscription, so the query runs on the scheduler chosen in
        // loadPackageList.
        return Observable.<ArrayList<String>>create(this::loadLauncherApps);
    }

    /**
     * Rebuilds the rows from every activity that handles MAIN with CATEGORY_LAUNCHER, sorted with
     * the launcher's shortcut-name comparator, and emits one package name per activity, so a
     * package with two launcher activities appears twice. Each row starts with icon and title
     * customization off and its label as title; settings are applied later in mergeSettings. With
     * no activities an empty list is emitted and both later stages still run.
     */
    void loadLauncherApps(Subscriber<? super ArrayList<String>> subscriber) {
        final PackageManager packageManager = getActivity().getPackageManager();

        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Clearing first keeps a repeated load from duplicating rows.
        items.clear();
        itemsByComponent.clear();

        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
        ArrayList<String> packageNames = new ArrayList<>();

        if (MiscUtils.isNullOrEmpty(apps)) {
            subscriber.onNext(packageNames);
            subscriber.onCompleted();
        } else {
            Collections.sort(apps, new LauncherModel.ShortcutNameComparator(packageManager));
            Iterator<ResolveInfo> iterator = apps.iterator();
            while (iterator.hasNext()) {
                ResolveInfo app = iterator.next();
                AppInfo ai = new AppInfo();
                ai.icon = loadAppIcon(packageManager, app.activityInfo);
                ComponentName cn = LauncherModel.getComponentNameFromResolveInfo(app);
                ai.iconEnabled = false;
                ai.titleEnabled = false;
                ai.customIcon = null;
                if (ai.title == null) {
                    // The label is trimmed so the rename comparison in confirmRename works on the
                    // same trimmed text.
                    ai.title = app.loadLabel(packageManager).toString().trim();
                }
                ai.componentName = cn;
                itemsByComponent.put(cn, ai);
                items.add(ai);

                packageNames.add(app.activityInfo.packageName);
            }

            subscriber.onNext(packageNames);
            subscriber.onCompleted();
        }
    }

    /**
     * Loads the icon id from getIconResource out of the app's own resources at the launcher
     * density; falls back to the system default app icon when the app's resources cannot be found
     * or the id is 0.
     */
    private Drawable loadAppIcon(PackageManager packageManager, ActivityInfo info) {
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            /* Ignore */
        }

        if (resources != null) {
            int id = info.getIconResource();
            if (id != 0) {
                return loadDensityIcon(resources, id);
            }
        }

        return loadDefaultIcon();
    }

    /**
     * A missing resource or a null drawable also falls back to the default icon.
     */
    private Drawable loadDensityIcon(Resources resources, int id) {
        Drawable d = null;
        try {
            d = resources.getDrawableForDensity(id, launcherIconDensity);
        } catch (Resources.NotFoundException e) {
            /* Ignore */
        }
        return d == null ? loadDefaultIcon() : d;
    }

    /**
     * Uses the framework's default app icon at the same launcher density.
     */
    private Drawable loadDefaultIcon() {
        return loadDensityIcon(Resources.getSystem(), android.R.mipmap.sym_def_app_icon);
    }

    /**
     * Persists the row's current choice and notifies the launcher. The setting is created with its
     * component string on first save, otherwise the existing entry is updated, which may be an
     * unsaved one created from a server icon. Enabling the redesigned icon stores the bitmap
     * bytes; if no bitmap is loaded yet, for example while Glide is still fetching it, the flag is
     * switched back off and the row shows the official check mark again. The title is written only
     * when enabled, and stored icon bytes are kept when the icon is turned off.
     */
    private void saveAndBroadcast(AppInfo ai, int position) {
        AppCustomizedInfo settings;
        if (!settingsByComponent.containsKey(ai.componentName)) {
            settings = new AppCustomizedInfo();
            settingsByComponent.put(ai.componentName, settings);
            settings.setComponentName(ai.componentName.flattenToString());
        } else {
            settings = settingsByComponent.get(ai.componentName);
        }

        if (ai.iconEnabled) {
            if (ai.customIcon != null) {
                settings.setIcon(BitmapCodec.toBytes(ai.customIcon));
            } else {
                ai.iconEnabled = false;
            }
        }

        settings.setEnableIcon(ai.iconEnabled);
        settings.setEnableTitle(ai.titleEnabled);
        if (ai.titleEnabled) {
            settings.setTitle(ai.title);
        }

        DatabaseManager.getInstance().saveAppCustomizedInfo(settings);

        Intent update = new Intent("com.valvovex.launcher.ACTION_PACKAGE_UPDATE");
        update.putExtra("componentName",
                ai.componentName.flattenToString());
        getActivity().sendBroadcast(update);

        // Only this row is rebound; its background and check marks are recomputed in
        // onBindViewHolder.
        appAdapter.notifyItemChanged(position);
    }

    /**
     * Rows are not rebound here; the flag only lets the next icon or rename choice through.
     */
    @Override
    protected void onFeatureUnlocked(String featureId) {
        featureUnlocked = true;
    }

    /**
     * Renders items, read through the fragment on every bind, and routes row clicks back to the
     * fragment for saving.
     */
    static class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
        final RedesignedAppIconFragment fragment;

        AppAdapter(RedesignedAppIconFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public AppAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View layout = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_rename_apps, parent, false);
            return new AppAdapter.ViewHolder(this, layout);
        }

        @Override
        public void onBindViewHolder(AppAdapter.ViewHolder holder, int position) {
            // Background depends on position: with three rows, row 0 gets the top shape, row 1 the
            // middle and row 2 the bottom; a lone row gets the single shape.
            int count = getItemCount();
            if (count == 1) {
                holder.itemView.setBackgroundResource(R.drawable.rounded_bg_single);
            } else if (position == 0) {
                holder.itemView.setBackgroundResource(R.drawable.rounded_bg_top);
            } else if (position == count - 1) {
                holder.itemView.setBackgroundResource(R.drawable.rounded_bg_bottom);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.rounded_bg_middle);
            }

            AppInfo ai = fragment.items.get(position);

            holder.originalIcon.setImageDrawable(ai.icon);

            bindIcon(ai, holder.redesignedIcon);

            holder.nameView.setText(ai.title);

            // One check mark is visible: the redesigned one when the icon is enabled, the official
            // one otherwise. INVISIBLE keeps both in the layout so the row does not shift.
            if (ai.iconEnabled) {
                holder.useOfficialIcon.setVisibility(View.INVISIBLE);
                holder.useRedesignedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.useOfficialIcon.setVisibility(View.VISIBLE);
                holder.useRedesignedIcon.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Picks the redesigned image in order: a decoded or already loaded bitmap, then the remote
         * URL, then the original icon when neither exists.
         */
        private void bindIcon(final AppInfo ai, ImageView target) {
            if (ai.customIcon != null) {
                target.setImageBitmap(ai.customIcon);
            } else if (!TextUtils.isEmpty(ai.iconUrl)) {
                // Remote icons are decoded as ARGB_8888 at an iconSize square, with the original
                // icon shown until the load ends.
                Glide
                        .with(
                                fragment)
                        .load(ai.iconUrl)
                        .asBitmap()
                        .placeholder(ai.icon)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(fragment.iconSize, fragment.iconSize)
                        .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model,
                                               Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false leaves Glide's usual failure handling in place.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model,
                                               Target<Bitmap> target, boolean isFromMemoryCache,
                                               boolean isFirstResource) {
                                // Keep the loaded bitmap so it can be saved when selected
                                ai.customIcon = resource;
                                // Returning false lets Glide set the bitmap on the view; since
                                // customIcon is now set, later binds of this row skip Glide.
                                return false;
                            }
                        }).into(target);
            } else {
                target.setImageDrawable(ai.icon);
            }
        }

        /**
         * Cancels any pending remote load for a reused row so a late result is not drawn into
         * another app's row.
         */
        @Override
        public void onViewRecycled(AppAdapter.ViewHolder holder) {
            super.onViewRecycled(holder);
            Glide.clear(
                    holder.redesignedIcon);
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final AppAdapter adapter;

            @Bind(R.id.original_icon) ImageView originalIcon;
            @Bind(R.id.redesigned_icon) ImageView redesignedIcon;
            @Bind(R.id.app_name) TextView nameView;
            @Bind(R.id.change_rename) TextView renameBtn;

            @Bind(R.id.use_official_icon) ImageView useOfficialIcon;
            @Bind(R.id.use_redesigned_icon) ImageView useRedesignedIcon;

            public ViewHolder(AppAdapter adapter, View view) {
                super(view);
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }

            /**
             * getAdapterPosition gives the row's position at click time, which handleClick uses to
             * index items.
             */
            @OnClick({ R.id.original_icon,
                    R.id.redesigned_icon,
                    R.id.app_name,
                    R.id.change_rename })
            public void onClick(View v) {
                adapter.handleClick(v, getAdapterPosition());
            }
        }

        /**
         * Tapping the name or rename button opens the rename dialog and saves nothing yet. Tapping
         * the original icon turns the redesigned icon off and saves only if it was on. Tapping the
         * redesigned icon, when unlocked, turns it on and saves each time, otherwise opens the
         * purchase dialog; both cases are logged as "icon".
         */
        private void handleClick(View v, int position) {
            boolean changed = false;
            AppInfo ai = fragment.items.get(position);
            switch (v.getId()) {
                case R.id.app_name:
                case R.id.change_rename:
                    showRenameDialog(ai, position);
                    return;
                case R.id.original_icon:
                    changed = ai.iconEnabled;
                    ai.iconEnabled = false;
                    break;
                case R.id.redesigned_icon:
                    if (fragment.featureUnlocked) {
                        ai.iconEnabled = true;
                        changed = true;
                    } else {
                        showUnlockDialog();
                    }
                    logAction("icon");
                    break;
            }
            if (changed) {
                fragment.saveAndBroadcast(ai, position);
            }
        }

        /**
         * Offers redesigned_icons for purchase or exchange. A purchase is launched only when the
         * fragment's billing helper exists; the dialog closes either way.
         */
        private void showUnlockDialog() {
            fragment.showBuyDialog("redesigned_icons", new BuyItemListener() {
                @Override
                public void onBuyClicked(BuyItemDialog dialog, String sku) {
                    if (fragment.billingHelper != null) {
                        fragment.launchPurchase("redesigned_icons",
                                2001,
                                "");
                    }

                    dialog.dismiss();
                }

                @Override
                public void onExchangeClicked(BuyItemDialog dialog, int score) {
                    dialog.dismiss();
                    // Closed before exchangeItem runs with the score the dialog reported.
                    fragment.exchangeItem("redesigned_icons", score);
                }
            });
        }

        /**
         * Prefills the current title with the cursor at the end and requests focus; Done goes to
         * confirmRename and Cancel just closes. Opening the dialog is logged as "name" whether or
         * not the feature is unlocked.
         */
        private void showRenameDialog(final AppInfo ai,
                                      final int position) {
            View view = LayoutInflater.from(fragment.getActivity()).inflate(
                    R.layout.dialog_rename_app, null);
            final EditText editText = (EditText) view.findViewById(R.id.new_app_name);
            editText.setText(ai.title);
            editText.setSelection(editText.getText().length());
            final DialogBuilder builder = new DialogBuilder(fragment.getActivity());
            builder.setTitle(R.string.rename)
                    .setCustomView(view)
                    .setPositiveButton(R.string.done, dialog -> confirmRename(editText, ai, position, dialog))
                    .setNegativeButton(R.string.cancel, null).build().show();
            editText.requestFocus();

            logAction("name");
        }

        /**
         * Trims the input and compares it with the current title: an unchanged name, for example "
         * Mail " against "Mail", saves nothing; a changed name while locked opens the purchase
         * dialog; otherwise the new title is enabled and saved, and an empty field is accepted as
         * a title. The rename dialog closes in all three cases.
         */
        void confirmRename(EditText editText, AppInfo ai, int position, CustomDialog dialog) {
            String name = editText.getText().toString().trim();
            if (name.equals(ai.title)) {
            } else if (!fragment.featureUnlocked) {
                showUnlockDialog();
            } else {
                ai.title = name;
                ai.titleEnabled = true;

                fragment.saveAndBroadcast(ai, position);
            }

            dialog.dismiss();
        }

        /**
         * Reports the action type together with the current unlock state under the event
         * settings_rename_app.
         */
        private void logAction(String action) {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", action);
            params.put("unlocked", Boolean.toString(fragment.featureUnlocked));
            AnalyticsTracker.trackEvent(fragment.getContext(), "settings_rename_app", params);
        }
    }
}
