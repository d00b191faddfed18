/*
 * Baseline ThemeProvider that answers every getter with a fixed color or an app resource; the
 * other themes extend it. The second group of getters, from getBackground on, mixes fixed values
 * with ones that call a first-group getter. A subclass that overrides getCellDividerColor
 * therefore also changes getStrokeColor, by dynamic dispatch. Each Drawable getter builds a new
 * ColorDrawable or fetches from Resources on every call, so nothing is cached between calls.
 */
package com.valvovex.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DefaultTheme implements ThemeProvider {

    /**
     * Set to the application context, not the context passed in, so it is not tied to any one
     * activity.
     */
    protected Context context;

    /**
     * Taken from the context passed in. This class and its subclasses use it for drawables, colors
     * and dimensions.
     */
    protected Resources resources;

    /**
     * Both fields are read from the given context, which must be non-null. Subclasses that need
     * themeInfo read it in their own constructors.
     */
    @SuppressWarnings("UnusedParameters")
    public DefaultTheme(Context context, ThemeInfo themeInfo) {
        this.context = context.getApplicationContext();
        this.resources = context.getResources();
    }

    @Override
    public Drawable getWallpaper() {
        return new ColorDrawable(0xFF3B3C42);
    }

    @Override
    public Drawable getPreview() {
        return resources.getDrawable(R.drawable.color_wallpaper_preview_gray);
    }

    @Override
    public Drawable getConfirmButton() {
        return resources.getDrawable(R.drawable.common_round_button);
    }

    @Override
    public int getCellDividerColor() {
        return 0xFF000000;
    }

    @Override
    public float getCellDividerWidth() {
        // getDimensionPixelOffset truncates the dimension to a whole pixel count, which is then
        // widened to float.
        return resources.getDimensionPixelOffset(R.dimen.cell_line_thickness);
    }

    @Override
    public int getWorkspaceIconTextColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getWorkspaceIconTextShadowColor() {
        return 0xB0000000;
    }

    @Override
    public float getWorkspaceIconTextShadowRadius() {
        return 2.0f;
    }

    @Override
    public int getAppsIconTextShadowColor() {
        return 0xFF000000;
    }

    @Override
    public float getAppsIconTextShadowRadius() {
        return 4.0f;
    }

    @Override
    public int getSelectedCcTabBackground() {
        return 0xFF3395D2;
    }

    @Override
    public int getUnselectedCcTabBackground() {
        return 0xFF3A5065;
    }

    @Override
    public Drawable getPageIndicatorCurrent() {
        return resources.getDrawable(R.drawable.workspace_mark);
    }

    @Override
    public Drawable getPageIndicatorDefault() {
        return resources.getDrawable(R.drawable.workspace_mark_none);
    }

    @Override
    public Drawable getHotseatPhoneIcon() {
        return resources.getDrawable(R.drawable.common_menu_phone);
    }

    @Override
    public Drawable getHotseatMessageIcon() {
        return resources.getDrawable(R.drawable.common_menu_message);
    }

    @Override
    public Drawable getHotseatAppsIcon() {
        return resources.getDrawable(R.drawable.allapps_menu);
    }

    @Override
    public Drawable getSosViewIcon() {
        return resources.getDrawable(R.drawable.sos_btn_rs);
    }

    @Override
    public Drawable getDesktopContactIcon() {
        return resources.getDrawable(R.drawable.default_user_icon);
    }

    @Override
    public int getDesktopContactBorderColor() {
        return resources.getColor(R.color.contact_selected_status);
    }

    @Override
    public int getDateAndWeatherTempTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getDateAndWeatherTimeTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getDateAndWeatherWeekTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getDateAndWeatherDateTextColor() {
        return Color.WHITE;
    }

    @Override
    public Drawable getBackground() {
        // Uses the same source as getWallpaper, so a subclass that overrides getWallpaper changes
        // the background too, and it gets a fresh instance each call.
        return getWallpaper();
    }

    @Override
    public Drawable getCellBackground() {
        // Fully transparent, so cells draw nothing behind their content.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public Drawable getFolderBackground() {
        // Same low 24 bits as the default wallpaper color with a smaller alpha byte, so folders
        // are partly see-through.
        return new ColorDrawable(0xCC3B3C42);
    }

    @Override
    public int getStrokeColor() {
        // The stroke getters reuse the cell divider color and width. The label getters below reuse
        // the workspace icon text values, and the title getters reuse the apps icon shadow values.
        return getCellDividerColor();
    }

    @Override
    public float getStrokeWidth() {
        return getCellDividerWidth();
    }

    @Override
    public int getLabelColor() {
        return getWorkspaceIconTextColor();
    }

    @Override
    public int getLabelShadowColor() {
        return getWorkspaceIconTextShadowColor();
    }

    @Override
    public float getLabelShadowRadius() {
        return getWorkspaceIconTextShadowRadius();
    }

    @Override
    public int getTitleShadowColor() {
        return getAppsIconTextShadowColor();
    }

    @Override
    public float getTitleShadowRadius() {
        return getAppsIconTextShadowRadius();
    }

    @Override
    public int getHighlightColor() {
        // The same literal appears for the selected tab, fast scroll, add button and accent
        // colors. They are separate literals, so changing one leaves the others unchanged.
        return 0xFF3395D2;
    }

    @Override
    public int getHighlightStrokeColor() {
        return 0xFF5AB0E6;
    }

    @Override
    public Drawable getHotseatBackground() {
        return new ColorDrawable(0x33000000);
    }

    @Override
    public Drawable getHotseatPressedBackground() {
        return new ColorDrawable(0x33FFFFFF);
    }

    @Override
    public Drawable getScrollbarDrawable() {
        return new ColorDrawable(0x80FFFFFF);
    }

    @Override
    public Drawable getFastScrollDrawable() {
        return new ColorDrawable(0xFF3395D2);
    }

    @Override
    public Drawable getSearchBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Drawable getAddButtonDrawable() {
        return new ColorDrawable(0xFF3395D2);
    }

    @Override
    public Drawable getAddButtonPressedDrawable() {
        return new ColorDrawable(0xFF2A7AAD);
    }

    @Override
    public int getAccentColor() {
        return 0xFF3395D2;
    }

    @Override
    public int getPrimaryTextColor() {
        return Color.WHITE;
    }

    @Override
    public int getSecondaryTextColor() {
        return 0xB3FFFFFF;
    }

    @Override
    public int getHintTextColor() {
        return 0x80FFFFFF;
    }

    @Override
    public int getTitleTextColor() {
        return Color.WHITE;
    }
}
