/*
 * Mutable per-app record with public fields for the app's label, package, component, stock and
 * custom icons, icon URL, and its selected, hidden and enabled flags.
 */
package com.valvovex.settings;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

class AppInfo {
    public String title;
    public String packageName;
    public boolean selected;
    public boolean hidden;
    public Drawable icon;
    public Bitmap customIcon;
    public String iconUrl;
    public boolean titleEnabled;
    public boolean iconEnabled;
    public ComponentName componentName;
}
