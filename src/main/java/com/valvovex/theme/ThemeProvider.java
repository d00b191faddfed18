/*
 * Contract for everything a theme supplies to the launcher UI: drawables for the wallpaper,
 * buttons, icons and backgrounds, plus color ints and float sizes. DefaultTheme implements all of
 * it, and the color themes and ExternalTheme override parts.
 */
package com.valvovex.theme;

import android.graphics.drawable.Drawable;

public interface ThemeProvider {
    /**
     * DefaultTheme and its subclasses build a new Drawable on each call, so callers may change its
     * bounds or state freely.
     */
    Drawable getWallpaper();
    Drawable getPreview();
    Drawable getConfirmButton();
    /**
     * int results are ARGB color ints, and the float sizes are in pixels, as DefaultTheme returns
     * them.
     */
    int getCellDividerColor();
    float getCellDividerWidth();
    int getWorkspaceIconTextColor();
    int getWorkspaceIconTextShadowColor();
    float getWorkspaceIconTextShadowRadius();
    int getAppsIconTextShadowColor();
    float getAppsIconTextShadowRadius();
    int getSelectedCcTabBackground();
    int getUnselectedCcTabBackground();
    Drawable getPageIndicatorCurrent();
    Drawable getPageIndicatorDefault();
    Drawable getHotseatPhoneIcon();
    Drawable getHotseatMessageIcon();
    Drawable getHotseatAppsIcon();
    Drawable getSosViewIcon();
    Drawable getDesktopContactIcon();
    int getDesktopContactBorderColor();
    int getDateAndWeatherTempTextColor();
    int getDateAndWeatherTimeTextColor();
    int getDateAndWeatherWeekTextColor();
    int getDateAndWeatherDateTextColor();
    /**
     * DefaultTheme answers several of these by calling the getters above; for example,
     * getStrokeColor returns getCellDividerColor.
     */
    Drawable getBackground();
    Drawable getCellBackground();
    Drawable getFolderBackground();
    int getStrokeColor();
    float getStrokeWidth();
    int getLabelColor();
    int getLabelShadowColor();
    float getLabelShadowRadius();
    int getTitleShadowColor();
    float getTitleShadowRadius();
    int getHighlightColor();
    int getHighlightStrokeColor();
    Drawable getHotseatBackground();
    Drawable getHotseatPressedBackground();
    Drawable getScrollbarDrawable();
    Drawable getFastScrollDrawable();
    Drawable getSearchBackground();
    Drawable getAddButtonDrawable();
    Drawable getAddButtonPressedDrawable();
    int getAccentColor();
    int getPrimaryTextColor();
    int getSecondaryTextColor();
    int getHintTextColor();
    int getTitleTextColor();
}
