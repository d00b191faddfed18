/*
 * Identifies a theme by package and resource name, and carries the folder path and preview
 * resource name used to load it. DEFAULT names the built-in launcher theme.
 */
package com.valvovex.theme;

import android.support.annotation.Keep;

@Keep
public class ThemeInfo {

    public static final ThemeInfo DEFAULT = new ThemeInfo("com.valvovex.largelauncher",
            "LauncherTheme", "", "dark_gray_wallpaper_preview");

    public String packageName;

    public String themeResName;

    public String themePath;

    public String previewResName;

    public ThemeInfo(){}

    public ThemeInfo(String packageName, String themeResName, String themePath, String previewResName) {
        this.packageName = packageName;
        this.themeResName = themeResName;
        this.themePath = themePath;
        this.previewResName = previewResName;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ThemeInfo) {
            ThemeInfo other = (ThemeInfo) obj;
            // Equality compares only packageName and themeResName, so themePath and previewResName
            // do not count.
            return packageName.equals(other.packageName) && themeResName.equals(other.themeResName);
        } else {
            return false;
        }
    }
}
