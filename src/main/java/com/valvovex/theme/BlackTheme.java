/*
 * Variant of DefaultTheme that uses bundled drawables for the wallpaper, preview, hotseat icons
 * and SOS icon, plus its own divider and contact border colors. DefaultTheme's derived getters,
 * such as getStrokeColor and getBackground, pick up these overrides through dynamic dispatch.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.valvovex.common.log.SystemUtils;

public class BlackTheme extends DefaultTheme {

    public BlackTheme(Context context, ThemeInfo themeInfo) {
        super(context, themeInfo);
    }

    @Override
    public Drawable getWallpaper() {
        return resources.getDrawable(R.drawable.black_wallpaper);
    }

    @Override
    public Drawable getPreview() {
        return resources.getDrawable(R.drawable.color_wallpaper_preview);
    }

    @Override
    public int getCellDividerColor() {
        return 0xFF48020A;
    }

    @Override
    public float getCellDividerWidth() {
        // One dp is converted to pixels with the current display metrics, instead of
        // DefaultTheme's dimension resource.
        return SystemUtils.dipToPx(1.0f, resources.getDisplayMetrics());
    }

    @Override
    public Drawable getHotseatPhoneIcon() {
        return resources.getDrawable(R.drawable.dt_launcher_dialer_button_main_normal);
    }

    @Override
    public Drawable getHotseatMessageIcon() {
        return resources.getDrawable(R.drawable.dt_launcher_message_button_main_normal);
    }

    @Override
    public Drawable getHotseatAppsIcon() {
        return resources.getDrawable(R.drawable.all_apps_button);
    }

    @Override
    public Drawable getSosViewIcon() {
        return resources.getDrawable(R.drawable.dt_launcher_sos_button_main_normal);
    }

    @Override
    public int getDesktopContactBorderColor() {
        // A color int written in signed decimal; color ints with a high alpha byte are negative in
        // this form.
        return -315136;
    }
}
