/*
 * Public aliases for R.drawable resource ids under the same names; each value is an id, not a
 * drawable.
 */
package com.valvovex.common;

public final class DrawableRes {
    public static final int loading_shadow = R.drawable.loading_shadow;

    public static final int ic_swatch_selected = R.drawable.ic_swatch_selected;
    public static final int color_picker_swatch = R.drawable.color_picker_swatch;
}
