/*
 * Animates a zoom to targetZoom over 500 ms while sliding the zoom focus toward the view centre.
 * The constructor records the start zoom, maps the touch focus to a bitmap point and stores that
 * point's starting screen position. Each run() takes the eased fraction and zooms about the bitmap
 * point. It then translates so the point sits on the straight path from its start position to the
 * centre, and reposts until the fraction reaches 1, when the state returns to NONE.
 */
package com.valvovex.view;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 缩放动画
 */
class ZoomAnimator implements Runnable
{
    private final TouchImageView view;

    private AccelerateDecelerateInterpolator interpolator;

    private long startTime;

    // 焦点在屏幕上的起始、结束位置
    private PointF startPoint;

    private PointF endPoint;

    // 图片上的缩放焦点
    private float startX;

    private float startY;

    private float startZoom;

    private float targetZoom;

    private boolean stretchImage;

    ZoomAnimator(TouchImageView view, float targetZoom, float focusX, float focusY, boolean stretchImage)
    {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        view.setState(ImageState.ANIMATE_ZOOM);

        // 取得动画开始时间
        startTime = System.currentTimeMillis();

        // 初始缩放倍数
        this.startZoom = view.currentZoom;
        this.targetZoom = targetZoom;

        // 是否拉伸图片
        this.stretchImage = stretchImage;

        // 图片初始的焦点，图片从哪里作缩放
        PointF bitmapPoint = TouchImageView.touchToBitmapPoint(view, focusX, focusY, false);
        this.startX = bitmapPoint.x;
        this.startY = bitmapPoint.y;
        this.startPoint = view.transformBitmapToTouch(startX, startY);
        this.endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    @Override
    public void run()
    {
        // The same fraction drives both zoom and translation, so they finish together.
        float t = getElapsedFraction();
        double zoom = computeZoom(t);
        TouchImageView.zoomTo(view, zoom, startX, startY, stretchImage);
        translate(t);
        view.fixScaleTranslation();
        view.setImageMatrix(view.matrix);

        if (view.touchListener != null)
            view.touchListener.onMove();

        if (t < 1f)
            TouchImageView.postOnAnimation(view, this);
        else
            view.setState(ImageState.NONE);

    }

    private void translate(float t)
    {
        // 两点之间的距离可以决定滑动距离
        float x = startPoint.x + (endPoint.x - startPoint.x) * t;
        float y = startPoint.y + (endPoint.y - startPoint.y) * t;
        // Recomputed after zooming, because the zoom has moved the bitmap point on screen.
        PointF m = view.transformBitmapToTouch(startX, startY);
        view.matrix.postTranslate(x - m.x, y - m.y);
    }

    private float getElapsedFraction()
    {
        // Clamped at 1 so a late frame still lands exactly on the target. Example: 250 ms elapsed
        // gives 0.5, which the accelerate-decelerate curve maps to 0.5.
        float fraction = Math.min(1f, (System.currentTimeMillis() - startTime) / 500f);
        return interpolator.getInterpolation(fraction);
    }

    private double computeZoom(float t)
    {
        float startZoom = this.startZoom;
        float targetZoom = this.targetZoom;
        // Returns the interpolated zoom divided by the current zoom. Example: start 1, target 3, t
        // 0.5 and current 1.5 give 2 / 1.5 ≈ 1.33.
        return (double) (startZoom + (targetZoom - startZoom) * t) / view.currentZoom;
    }
}
