/*
 * Variant of DefaultTheme that returns its own solid ColorDrawable wallpaper and a bundled preview
 * image. All other values, getBackground included, come from DefaultTheme.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class GreenTheme extends DefaultTheme {

    public GreenTheme(Context context, ThemeInfo themeInfo) {
        super(context, themeInfo);
    }

    @Override
    public Drawable getWallpaper() {
        return new ColorDrawable(0xFF3474A4);
    }

    @Override
    public Drawable getPreview() {
        return resources.getDrawable(R.drawable.color_wallpaper_preview_green);
    }
}
