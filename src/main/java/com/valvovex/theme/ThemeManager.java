/*
 * A process-wide holder of the active theme. On first use it reads the saved theme from the
 * launcher's shared preferences and builds a provider for it. applyTheme later swaps that
 * provider, saves the choice and posts the ThemeInfo on the event bus, where ThemeLoader
 * subscribers refresh their views. Every ThemeProvider getter forwards to whichever provider is
 * current, so callers get the new theme's values as soon as applyThemeWithOptions returns.
 */
package com.valvovex.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.android.launcher3.LauncherAppState;
import com.valvovex.LauncherApplication;
import com.valvovex.event.EventBus;

public class ThemeManager implements ThemeProvider {

    /**
     * Created once by getInstance. Its constructor runs loadTheme, so currentTheme is set by the
     * time the constructor returns.
     */
    private static ThemeManager instance;

    /**
     * The provider every getter delegates to. Each applyThemeWithOptions call replaces it with a
     * new object rather than changing it in place.
     */
    private ThemeProvider currentTheme;

    private ThemeManager() {
        loadTheme();
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test, under the class
     * lock, stops two threads that both saw null from each building a manager.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the theme from saved preferences without writing them back or posting an event, so
     * it only restores state. If either the package name or the resource name is missing or empty,
     * the stored path and preview are ignored and ThemeInfo.DEFAULT is used. Returns the ThemeInfo
     * that was applied.
     */
    public ThemeInfo loadTheme() {
        Context context = LauncherApplication.getInstance();
        SharedPreferences prefs = context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE);
        String packageName = prefs.getString("themePackageName", null);
        String resName = prefs.getString("themeResName", null);
        ThemeInfo theme;
        // getString returns null for a key that was never saved, and TextUtils.isEmpty is true for
        // null, so a theme that was never chosen falls back to the default.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(resName)) {
            theme = ThemeInfo.DEFAULT;
        } else {
            theme = new ThemeInfo();
            theme.packageName = packageName;
            theme.themeResName = resName;
            // Path and preview are optional; a missing key leaves the field null.
            theme.themePath = prefs.getString("themePath", null);
            theme.previewResName = prefs.getString("themePreview", null);
        }
        // Passing false for both flags means restoring a theme neither rewrites the same
        // preferences nor wakes subscribers.
        applyThemeWithOptions(context, theme, false, false);
        return theme;
    }

    /**
     * Used for a user's choice: it applies the theme, saves its four fields and notifies
     * listeners.
     */
    public void applyTheme(Context context, ThemeInfo theme) {
        applyThemeWithOptions(context, theme, true, true);
    }

    /**
     * Picks the provider class from theme.themeResName, then optionally persists and notifies. A
     * string switch matches by equals, so a name must match a case exactly, including letter case.
     * themeResName must not be null, because a switch on a null string throws
     * NullPointerException. For example, "XmasLauncherTheme" builds an XmasTheme and
     * "DarkBlueTheme" builds a GreenTheme.
     */
    public void applyThemeWithOptions(Context context, ThemeInfo theme, boolean persistent, boolean notify) {
        switch (theme.themeResName) {
            case "DarkBlueTheme":
                currentTheme = new GreenTheme(context, theme);
                break;
            case "LightBlueLauncherTheme":
                currentTheme = new DarkTheme(context, theme);
                break;
            case "DarkYellowLauncherTheme":
                currentTheme = new PinkTheme(context, theme);
                break;
            case "RoseRedLauncherTheme":
                currentTheme = new YellowTheme(context, theme);
                break;
            case "DarkRedLauncherTheme":
                currentTheme = new GrayTheme(context, theme);
                break;
            case "LightPinkLauncherTheme":
                currentTheme = new OrangeTheme(context, theme);
                break;
            case "DynamicTheme":
                currentTheme = new ExternalTheme(context, theme);
                break;
            case "XmasLauncherTheme":
                currentTheme = new XmasTheme(context, theme);
                break;
            case "WhiteAndBlackTheme":
                currentTheme = new WhiteAndBlackTheme(context, theme);
                break;
            case "SpringFestivalTheme":
                currentTheme = new BlackTheme(context, theme);
                break;
            // Any name without a case lands here, so an unknown saved name still yields a working
            // provider instead of an error.
            default:
                currentTheme = new DefaultTheme(context, theme);
                break;
        }
        // Writes all four fields, including a null path or preview, under the same keys loadTheme
        // reads, so the next process start restores this theme. apply updates the in-memory
        // preferences at once and writes to disk in the background.
        if (persistent) {
            context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                    .edit()
                    .putString("themePackageName", theme.packageName)
                    .putString("themeResName", theme.themeResName)
                    .putString("themePath", theme.themePath)
                    .putString("themePreview", theme.previewResName)
                    .apply();
        }
        // The post comes after currentTheme is replaced, so a subscriber that reads this manager
        // when the event arrives sees the new provider's values.
        if (notify) {
            EventBus.getInstance().post(theme);
        }
    }

    /**
     * This and each getter below forward to currentTheme without caching, so every call reflects
     * the provider in place at the moment of the call.
     */
    @Override
    public Drawable getWallpaper() {
        return currentTheme.getWallpaper();
    }

    @Override
    public Drawable getPreview() {
        return currentTheme.getPreview();
    }

    @Override
    public Drawable getConfirmButton() {
        return currentTheme.getConfirmButton();
    }

    @Override
    public int getCellDividerColor() {
        return currentTheme.getCellDividerColor();
    }

    @Override
    public float getCellDividerWidth() {
        return currentTheme.getCellDividerWidth();
    }

    @Override
    public int getWorkspaceIconTextColor() {
        return currentTheme.getWorkspaceIconTextColor();
    }

    @Override
    public int getWorkspaceIconTextShadowColor() {
        return currentTheme.getWorkspaceIconTextShadowColor();
    }

    @Override
    public float getWorkspaceIconTextShadowRadius() {
        return currentTheme.getWorkspaceIconTextShadowRadius();
    }

    @Override
    public int getAppsIconTextShadowColor() {
        return currentTheme.getAppsIconTextShadowColor();
    }

    @Override
    public float getAppsIconTextShadowRadius() {
        return currentTheme.getAppsIconTextShadowRadius();
    }

    @Override
    public int getSelectedCcTabBackground() {
        return currentTheme.getSelectedCcTabBackground();
    }

    @Override
    public int getUnselectedCcTabBackground() {
        return currentTheme.getUnselectedCcTabBackground();
    }

    @Override
    public Drawable getPageIndicatorCurrent() {
        return currentTheme.getPageIndicatorCurrent();
    }

    @Override
    public Drawable getPageIndicatorDefault() {
        return currentTheme.getPageIndicatorDefault();
    }

    @Override
    public Drawable getHotseatPhoneIcon() {
        return currentTheme.getHotseatPhoneIcon();
    }

    @Override
    public Drawable getHotseatMessageIcon() {
        return currentTheme.getHotseatMessageIcon();
    }

    @Override
    public Drawable getHotseatAppsIcon() {
        return currentTheme.getHotseatAppsIcon();
    }

    @Override
    public Drawable getSosViewIcon() {
        return currentTheme.getSosViewIcon();
    }

    @Override
    public Drawable getDesktopContactIcon() {
        return currentTheme.getDesktopContactIcon();
    }

    @Override
    public int getDesktopContactBorderColor() {
        return currentTheme.getDesktopContactBorderColor();
    }

    @Override
    public int getDateAndWeatherTempTextColor() {
        return currentTheme.getDateAndWeatherTempTextColor();
    }

    @Override
    public int getDateAndWeatherTimeTextColor() {
        return currentTheme.getDateAndWeatherTimeTextColor();
    }

    @Override
    public int getDateAndWeatherWeekTextColor() {
        return currentTheme.getDateAndWeatherWeekTextColor();
    }

    @Override
    public int getDateAndWeatherDateTextColor() {
        return currentTheme.getDateAndWeatherDateTextColor();
    }

    @Override
    public Drawable getBackground() {
        return currentTheme.getBackground();
    }

    @Override
    public Drawable getCellBackground() {
        return currentTheme.getCellBackground();
    }

    @Override
    public Drawable getFolderBackground() {
        return currentTheme.getFolderBackground();
    }

    @Override
    public int getStrokeColor() {
        return currentTheme.getStrokeColor();
    }

    @Override
    public float getStrokeWidth() {
        return currentTheme.getStrokeWidth();
    }

    @Override
    public int getLabelColor() {
        return currentTheme.getLabelColor();
    }

    @Override
    public int getLabelShadowColor() {
        return currentTheme.getLabelShadowColor();
    }

    @Override
    public float getLabelShadowRadius() {
        return currentTheme.getLabelShadowRadius();
    }

    @Override
    public int getTitleShadowColor() {
        return currentTheme.getTitleShadowColor();
    }

    @Override
    public float getTitleShadowRadius() {
        return currentTheme.getTitleShadowRadius();
    }

    @Override
    public int getHighlightColor() {
        return currentTheme.getHighlightColor();
    }

    @Override
    public int getHighlightStrokeColor() {
        return currentTheme.getHighlightStrokeColor();
    }

    @Override
    public Drawable getHotseatBackground() {
        return currentTheme.getHotseatBackground();
    }

    @Override
    public Drawable getHotseatPressedBackground() {
        return currentTheme.getHotseatPressedBackground();
    }

    @Override
    public Drawable getScrollbarDrawable() {
        return currentTheme.getScrollbarDrawable();
    }

    @Override
    public Drawable getFastScrollDrawable() {
        return currentTheme.getFastScrollDrawable();
    }

    @Override
    public Drawable getSearchBackground() {
        return currentTheme.getSearchBackground();
    }

    @Override
    public Drawable getAddButtonDrawable() {
        return currentTheme.getAddButtonDrawable();
    }

    @Override
    public Drawable getAddButtonPressedDrawable() {
        return currentTheme.getAddButtonPressedDrawable();
    }

    @Override
    public int getAccentColor() {
        return currentTheme.getAccentColor();
    }

    @Override
    public int getPrimaryTextColor() {
        return currentTheme.getPrimaryTextColor();
    }

    @Override
    public int getSecondaryTextColor() {
        return currentTheme.getSecondaryTextColor();
    }

    @Override
    public int getHintTextColor() {
        return currentTheme.getHintTextColor();
    }

    @Override
    public int getTitleTextColor() {
        return currentTheme.getTitleTextColor();
    }
}
