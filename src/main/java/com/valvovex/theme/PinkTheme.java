/*
 * Variant of DefaultTheme that overrides only the wallpaper, a new ColorDrawable per call, and the
 * preview drawable. All remaining getters are inherited unchanged.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class PinkTheme extends DefaultTheme {

    public PinkTheme(Context context, ThemeInfo themeInfo) {
        super(context, themeInfo);
    }

    @Override
    public Drawable getWallpaper() {
        return new ColorDrawable(0xFFF7C76E);
    }

    @Override
    public Drawable getPreview() {
        return resources.getDrawable(R.drawable.color_wallpaper_preview_pink);
    }
}
