/*
 * ImageView whose measured size keeps a fixed width-to-height ratio, read from XML attributes with
 * defaults of 4:3 and width as the base. After the normal measure pass, one measured side is kept
 * and the other is derived from the ratio.
 */
package com.valvovex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valvovex.largelauncher.R;

public class AspectRatioImageView extends ImageView {

    private float aspectRatioWidth;
    private float aspectRatioHeight;
    private boolean widthAsBase;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, 0, 0);

        if (values != null) {
            // Indices 0, 1 and 2 follow the attribute order of the AspectRatioImageView styleable.
            setAspectRatioWidth(values.getInt(0, 4));
            setAspectRationHeight(values.getInt(1, 3));
            setWidthAsBase(values.getBoolean(2, true));
            values.recycle();
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isWidthAsBase()) {
            // For example, a measured width of 400 at 4:3 gives a height of 400 × 3 / 4 = 300; the
            // int cast truncates any fraction.
            int height = (int) ((float) getMeasuredWidth() * getAspectRationHeight() / getAspectRatioWidth());
            setMeasuredDimension(getMeasuredWidth(), height);
        } else {
            // For example, a measured height of 300 at 4:3 gives a width of 300 × 4 / 3 = 400.
            int width = (int) ((float) getMeasuredHeight() * getAspectRatioWidth() / getAspectRationHeight());
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }

    public float getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    /**
     * The setters only store the value, and it takes effect on the next measure pass.
     */
    public void setAspectRatioWidth(int aspectRatioWidth) {
        this.aspectRatioWidth = aspectRatioWidth;
    }

    public float getAspectRationHeight() {
        return aspectRatioHeight;
    }

    public void setAspectRationHeight(int aspectRationHeight) {
        this.aspectRatioHeight = aspectRationHeight;
    }

    public boolean isWidthAsBase() {
        return widthAsBase;
    }

    public void setWidthAsBase(boolean widthAsBase) {
        this.widthAsBase = widthAsBase;
    }


}
