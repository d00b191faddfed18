package com.valvovex.settings;

/**
 * One entry of PickThemeActivity's list: the preview drawable and title shown in the list, and
 * the theme style name and SKU handed to ThemePreviewActivity.
 */
class ThemeItem {
    /**
     * Final fields: an item is fixed once the list is built.
     */
    final int previewResId;
    final String title;
    /**
     * The name of a style, not a resource id.
     */
    final String themeResName;
    final String themeKey;

    ThemeItem(int previewResId, String title, String themeResName, String themeKey) {
        this.previewResId = previewResId;
        this.title = title;
        this.themeResName = themeResName;
        this.themeKey = themeKey;
    }
}
