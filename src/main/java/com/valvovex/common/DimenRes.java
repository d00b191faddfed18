/*
 * Re-exposes this package's R.dimen resource ids as public static int constants under the same
 * names, so other code can name them through DimenRes. Each value is a resource id, not a size;
 * pass it to Resources.getDimensionPixelSize or a similar call to get pixels for the current
 * display.
 */
package com.valvovex.common;

public final class DimenRes {
    public static final int ab_height = R.dimen.ab_height;
    public static final int title_padding = R.dimen.title_padding;
    public static final int slideshow_padding_top = R.dimen.slideshow_padding_top;
    public static final int avatar_width_height = R.dimen.avatar_width_height;
    public static final int message_item_avatar_on_right_text_indent = R.dimen.message_item_avatar_on_right_text_indent;
    public static final int message_item_text_padding_left_right = R.dimen.message_item_text_padding_left_right;
    public static final int message_item_text_padding_top = R.dimen.message_item_text_padding_top;
    public static final int mms_inline_attachment_size = R.dimen.mms_inline_attachment_size;
    public static final int shadow_width = R.dimen.shadow_width;
    public static final int color_swatch_large = R.dimen.color_swatch_large;
    public static final int color_swatch_margins_large = R.dimen.color_swatch_margins_large;
    public static final int color_swatch_margins_small = R.dimen.color_swatch_margins_small;
    public static final int color_swatch_small = R.dimen.color_swatch_small;
}
