/*
 * Turns gestures detected on a TouchImageView into its actions. Taps and double-tap events go to
 * the view's doubleTapListener when one is set, and long presses become long clicks. A fling
 * replaces any running FlingAnimator with a new one. A double tap while the state is NONE animates
 * the zoom around the tap point.
 */
package com.valvovex.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {

  final TouchImageView imageView;

  GestureListener(TouchImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public boolean onSingleTapConfirmed(MotionEvent e) {
    return imageView.doubleTapListener != null ? imageView.doubleTapListener.onSingleTapConfirmed(e) : imageView
        .performClick();
  }

  @Override
  public void onLongPress(MotionEvent e) {
    imageView.performLongClick();
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    // The old animator is stopped before the new one starts, so two flings don't move the image
    // together.
    if (imageView.flingAnimator != null) {
      imageView.flingAnimator.cancel();
    }
    imageView.flingAnimator = new FlingAnimator(imageView, (int) velocityX, (int) velocityY);
    TouchImageView.runAnimation(imageView, imageView.flingAnimator);
    return super.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public boolean onDoubleTap(MotionEvent e) {
    boolean consumed = false;
    if (imageView.doubleTapListener != null) {
      consumed = imageView.doubleTapListener.onDoubleTap(e);
    }
    if (imageView.state == ImageState.NONE) {
      // At minZoom it zooms to maxZoom; at any other zoom, including values in between, it returns
      // to minZoom.
      float targetZoom = (imageView.currentZoom == imageView.minZoom) ? imageView.maxZoom : imageView.minZoom;
      ZoomAnimator animator = new ZoomAnimator(imageView, targetZoom, e.getX(), e.getY(), false);
      TouchImageView.runAnimation(imageView, animator);
      // The zoom counts as handled even if the listener returned false.
      consumed = true;
    }
    return consumed;
  }

  @Override
  public boolean onDoubleTapEvent(MotionEvent e) {
    return imageView.doubleTapListener != null ? imageView.doubleTapListener.onDoubleTapEvent(e) : false;
  }
}
