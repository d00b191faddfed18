/*
 * Turns pinch gestures into TouchImageView zoom changes. The view is in ZOOM state while the pinch
 * lasts, and each step scales the image around the fingers' focus point. When the pinch ends, a
 * zoom outside minZoom..maxZoom is animated back to the nearest bound around the view's centre.
 */
package com.valvovex.view;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {


    final TouchImageView touchImageView;

    ScaleListener(TouchImageView touchImageView) {
        super();
        this.touchImageView = touchImageView;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {

        touchImageView.setState(ImageState.ZOOM);
        // Returning true lets the detector keep delivering onScale for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        TouchImageView.scaleImage(touchImageView, detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

        if (touchImageView.listener != null) {
            // The listener's onStart is called on every scale step, not only the first.
            touchImageView.listener.onStart();
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        touchImageView.setState(ImageState.NONE);
        float targetZoom = touchImageView.currentZoom;
        boolean animateToZoomBoundary = false;
        // For example, with maxZoom 3, a pinch ending at 3.4 animates to 3; a zoom already inside
        // the bounds starts no animation.
        if (touchImageView.currentZoom > touchImageView.maxZoom) {
            targetZoom = touchImageView.maxZoom;
            animateToZoomBoundary = true;

        } else if (touchImageView.currentZoom < touchImageView.minZoom) {
            targetZoom = touchImageView.minZoom;
            animateToZoomBoundary = true;
        }

        if (animateToZoomBoundary) {
            ZoomAnimator animator = new ZoomAnimator(touchImageView, targetZoom, touchImageView.viewWidth / 2, touchImageView.viewHeight / 2, true);
            TouchImageView.startAnimation(touchImageView, animator);
        }
    }
}
