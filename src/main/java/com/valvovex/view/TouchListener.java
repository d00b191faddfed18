/*
 * Handles raw touches on a TouchImageView. Each event goes first to its gesture and scale
 * detectors. While the state is NONE, DRAG or FLING, a press starts a drag and each move pans the
 * image matrix by the clamped finger movement. After every event the matrix is applied, the user's
 * listener and touchCancellable are called, and true is returned so the view keeps getting the
 * gesture.
 */
package com.valvovex.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {

  private PointF lastPoint;

  final TouchImageView imageView;

  TouchListener(TouchImageView imageView) {
    this.imageView = imageView;
    this.lastPoint = new PointF();
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The detectors run first, so a scale gesture can change the state before the switch and stop
    // panning.
    imageView.gestureDetector.onTouchEvent(event);
    imageView.scaleDetector.onTouchEvent(event);
    PointF currentPoint = new PointF(event.getX(), event.getY());

    if (imageView.state == ImageState.NONE || imageView.state == ImageState.DRAG || imageView.state == ImageState.FLING) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Resetting here measures the first move from the press point, not from the previous
          // gesture.
          lastPoint.set(currentPoint);
          if (imageView.flingAnimator != null) {
            // Pressing down stops a running fling before the drag starts.
            imageView.flingAnimator.cancel();
          }
          imageView.setState(ImageState.DRAG);
          break;
        case MotionEvent.ACTION_MOVE:
          if (imageView.state == ImageState.DRAG) {
            float deltaX = currentPoint.x - lastPoint.x;
            float deltaY = currentPoint.y - lastPoint.y;
            float fixTransX = imageView.clampTranslation(deltaX, imageView.viewWidth, imageView.getImageWidth());
            float fixTransY = imageView.clampTranslation(deltaY, imageView.viewHeight, imageView.getImageHeight());
            imageView.matrix.postTranslate(fixTransX, fixTransY);
            imageView.fixTranslation();
            // The next move is measured from this point, so each pan step applies only the new
            // movement.
            lastPoint.set(currentPoint.x, currentPoint.y);
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
          imageView.setState(ImageState.NONE);
          break;
        default:
          break;
      }
    }

    imageView.setImageMatrix(imageView.matrix);
    if (imageView.userTouchListener != null) {
      imageView.userTouchListener.onTouch(v, event);
    }
    if (imageView.touchCancellable != null) {
      imageView.touchCancellable.cancel();
    }
    return true;
  }
}
