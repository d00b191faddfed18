package com.valvovex.common.log;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Converts between drawables, bitmaps and bytes, and rings a picture with a border.
 * MiscUtils.decodeBitmap reads back what toBytes writes.
 */
public final class BitmapCodec {

    private BitmapCodec() {
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size
     * (1 px where it has none).
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned, so changes to it also show in the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1. Clamping to 1 keeps createBitmap from
        // rejecting the size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * PNG bytes of the bitmap.
     */
    public static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A new bitmap of the same size as src: src cut to a circle, ringed by a border of
     * borderWidth pixels in borderColor.
     */
    public static Bitmap addBorder(Bitmap src, int borderWidth, int borderColor) {
        // The output is a square of the shorter side. A 200 x 100 source gives 100 x 100, and the
        // shader shows the source's top-left 100 x 100 area unscaled.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        float radius = size / 2f;

        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(borderColor);
        canvas.drawCircle(radius, radius, radius, border);

        Paint picture = new Paint(Paint.ANTI_ALIAS_FLAG);
        picture.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For size 100 and border 4, the picture radius is 46 inside a 4 px ring. A border as wide
        // as the radius leaves only the border disc.
        canvas.drawCircle(radius, radius, Math.max(radius - borderWidth, 0), picture);
        return out;
    }
}
