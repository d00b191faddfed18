/*
 * Overrides part of DefaultTheme with its own palette: background, cell, stroke and highlight
 * colours, plus its own search, scroll, add-button and folder drawables. Text colours, stroke
 * width and hotseat visuals are not overridden and come from DefaultTheme.
 */
package com.valvovex.theme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class XmasTheme extends DefaultTheme {

    public XmasTheme(Context context, ThemeInfo theme) {
        super(context, theme);
    }

    @Override
    public Drawable getBackground() {
        // Returns a fresh ColorDrawable on each call, so callers never share one drawable's
        // mutable state.
        return new ColorDrawable(0xFFF26A63);
    }

    @Override
    public Drawable getCellBackground() {
        // Drawables come from the resources field inherited from DefaultTheme and are fetched anew
        // through getDrawable on each call.
        return resources.getDrawable(R.drawable.xmas_cell_background);
    }

    @Override
    public int getStrokeColor() {
        return 0xFFF48E89;
    }

    @Override
    public int getHighlightColor() {
        return 0xFFEF453D;
    }

    @Override
    public int getHighlightStrokeColor() {
        return 0xFFFF554D;
    }

    @Override
    public Drawable getSearchBackground() {
        return resources.getDrawable(R.drawable.xmas_search_background);
    }

    @Override
    public Drawable getScrollbarDrawable() {
        return resources.getDrawable(R.drawable.xmas_scrollbar);
    }

    @Override
    public Drawable getFastScrollDrawable() {
        return resources.getDrawable(R.drawable.xmas_fast_scroll);
    }

    @Override
    public Drawable getAddButtonDrawable() {
        return resources.getDrawable(R.drawable.xmas_add_button);
    }

    @Override
    public Drawable getAddButtonPressedDrawable() {
        return resources.getDrawable(R.drawable.xmas_add_button_pressed);
    }

    @Override
    public Drawable getFolderBackground() {
        return resources.getDrawable(R.drawable.xmas_folder_background);
    }
}
