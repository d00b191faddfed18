/*
 * Renders any icon bitmap onto a transparent square whose side is the device profile's icon size,
 * scaled to fit inside and centred.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Icon helpers.
 */
public final class Utilities {

    private Utilities() {
    }

    /**
     * Draws the bitmap, scaled to fit and centred, on a square of the icon size.
     */
    public static Bitmap createIconBitmap(Bitmap icon, Context context) {
        int size = LauncherAppState.getInstance(context).getDynamicGrid().getDeviceProfile().iconSizePx;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The icon is scaled to fit inside the square. A 200x100 icon on a 96 px square scales by
        // 0.48 to 96x48 and is drawn at left 0, top 24.
        float scale = Math.min(size / (float) icon.getWidth(), size / (float) icon.getHeight());
        int w = Math.round(icon.getWidth() * scale);
        int h = Math.round(icon.getHeight() * scale);
        int left = (size - w) / 2;
        int top = (size - h) / 2;
        new Canvas(out).drawBitmap(icon, null, new Rect(left, top, left + w, top + h),
                new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }
}
