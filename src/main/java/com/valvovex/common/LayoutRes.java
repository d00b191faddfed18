/*
 * Public aliases for R.layout ids under the same names; pass one to a LayoutInflater to inflate
 * it.
 */
package com.valvovex.common;

public final class LayoutRes {
    public static final int loading_view = R.layout.loading_view;

    public static final int view_color_picker_swatch = R.layout.view_color_picker_swatch;
    public static final int dialog_color_picker = R.layout.dialog_color_picker;
}
