/*
 * Public aliases for R.string ids under the same names; resolve one with Context.getString to get
 * the text for the current locale.
 */
package com.valvovex.common;

public final class StringRes {
    public static final int cancel_action = R.string.cancel_action;
    public static final int color_picker_default_title = R.string.color_picker_default_title;
    public static final int color_swatch_description = R.string.color_swatch_description;
    public static final int color_swatch_description_selected = R.string.color_swatch_description_selected;
}
