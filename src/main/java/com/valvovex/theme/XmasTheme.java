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
        return new ColorDrawable(0xFFF26A63);
    }

    @Override
    public Drawable getCellBackground() {
        return resources.getDrawable(2130838034);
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
        return resources.getDrawable(2130837870);
    }

    @Override
    public Drawable getScrollbarDrawable() {
        return resources.getDrawable(2130837871);
    }

    @Override
    public Drawable getFastScrollDrawable() {
        return resources.getDrawable(2130837872);
    }

    @Override
    public Drawable getAddButtonDrawable() {
        return resources.getDrawable(2130837873);
    }

    @Override
    public Drawable getAddButtonPressedDrawable() {
        return resources.getDrawable(2130837869);
    }

    @Override
    public Drawable getFolderBackground() {
        return resources.getDrawable(2130838033);
    }
}
