/*
 * Holds a zoom level, a focus point and a scale type together with the TouchImageView they belong
 * to; the public fields can be changed after construction.
 */
package com.valvovex.view;

import android.widget.ImageView;

class ZoomState {
    public float zoom;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;
    final TouchImageView view;

    public ZoomState(TouchImageView view, float zoom, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.view = view;
        this.zoom = zoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }


}
