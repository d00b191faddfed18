package com.valvovex.theme;

import android.graphics.drawable.Drawable;

/**
 * Every visual element a launcher theme supplies. Colours are ARGB ints and widths are pixels.
 */
public interface ThemeProvider {
    Drawable getWallpaper();
    Drawable getPreview();
    Drawable getConfirmButton();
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
}
