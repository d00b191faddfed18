/*
 * Public aliases for R.id view ids under the same names; pass one to findViewById on a view
 * inflated from a layout that declares that id.
 */
package com.valvovex.common;

public final class IdRes {
    public static final int promptTV = R.id.promptTV;
    public static final int indication = R.id.indication;
    public static final int shapeLoadingView = R.id.shapeLoadingView;
    public static final int negative_btn = R.id.negative_btn;

    public static final int color_picker_swatch = R.id.color_picker_swatch;
    public static final int color_picker_checkmark = R.id.color_picker_checkmark;
    public static final int color_picker = R.id.color_picker;
}
