/*
 * A greyscale variant of DefaultTheme. It replaces the background, cell, stroke, search, scroll,
 * add-button and hotseat visuals, and gives every text and label colour it overrides one grey with
 * shadows turned off. Anything it does not override comes from DefaultTheme. Colours are ARGB ints
 * whose leading 0xFF makes them fully opaque.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.valvovex.common.log.SystemUtils;

public class WhiteAndBlackTheme extends DefaultTheme {

    public WhiteAndBlackTheme(Context context, ThemeInfo theme) {
        super(context, theme);
    }

    @Override
    public Drawable getBackground() {
        // A new ColorDrawable is made on every call, so each caller gets its own instance, and
        // changing one caller's bounds or alpha does not affect another's.
        return new ColorDrawable(0xFFE4E4E4);
    }

    @Override
    public Drawable getCellBackground() {
        return resources.getDrawable(R.drawable.wb_cell_background);
    }

    @Override
    public int getStrokeColor() {
        return 0xFF717986;
    }

    @Override
    public float getStrokeWidth() {
        // Passes 1.0 and the current display metrics to SystemUtils.dipToPx instead of returning a
        // fixed pixel count, so the result depends on the device's screen.
        return SystemUtils.dipToPx(1.0F, resources.getDisplayMetrics());
    }

    @Override
    public Drawable getSearchBackground() {
        return resources.getDrawable(R.drawable.wb_search_background);
    }

    @Override
    public Drawable getScrollbarDrawable() {
        return resources.getDrawable(R.drawable.wb_scrollbar);
    }

    @Override
    public Drawable getFastScrollDrawable() {
        return resources.getDrawable(R.drawable.wb_fast_scroll);
    }

    @Override
    public Drawable getAddButtonDrawable() {
        return resources.getDrawable(R.drawable.wb_add_button);
    }

    @Override
    public Drawable getAddButtonPressedDrawable() {
        return resources.getDrawable(R.drawable.wb_add_button_pressed);
    }

    @Override
    public int getPrimaryTextColor() {
        return 0xFF333333;
    }

    @Override
    public int getSecondaryTextColor() {
        return 0xFF333333;
    }

    @Override
    public int getHintTextColor() {
        return 0xFF333333;
    }

    @Override
    public int getTitleTextColor() {
        return 0xFF333333;
    }

    @Override
    public int getLabelColor() {
        return 0xFF333333;
    }

    @Override
    public int getLabelShadowColor() {
        // A transparent shadow colour together with the zero radius below means label text is
        // drawn with no visible shadow; titles get the same pair further down.
        return Color.TRANSPARENT;
    }

    @Override
    public float getLabelShadowRadius() {
        return 0.0f;
    }

    @Override
    public int getTitleShadowColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public float getTitleShadowRadius() {
        return 0.0f;
    }

    @Override
    public Drawable getHotseatBackground() {
        return resources.getDrawable(R.drawable.wb_hotseat_background);
    }

    @Override
    public Drawable getHotseatPressedBackground() {
        return resources.getDrawable(R.drawable.wb_hotseat_pressed_background);
    }
}
