/*
 * Runs one fling as a self-reposting animation step. The constructor sets the view's state to
 * FLING, reads the current translation from the view's matrix and starts a scroller. On each axis
 * where the image is larger than the view, the scroller's bounds let the image move only until its
 * edge meets the view edge; on a smaller axis, the position stays fixed. Each run() applies only
 * the movement since the previous frame and posts itself again while the scroller reports a new
 * offset.
 */
package com.valvovex.view;

import android.graphics.Matrix;

/**
 * 滑动动画
 */
class FlingAnimator implements Runnable
{
    private final TouchImageView view;

    FlingScroller scroller;

    // 当前码表位置
    int currX;

    int currY;

    FlingAnimator(TouchImageView view, int velocityX, int velocityY)
    {
        this.view = view;
        view.setState(ImageState.FLING);
        scroller = new FlingScroller(view, view.context);
        // 取出当前图片定位
        view.matrix.getValues(view.matrixValues);

        int startX = (int) view.matrixValues[Matrix.MTRANS_X];
        int startY = (int) view.matrixValues[Matrix.MTRANS_Y];

        int minX, maxX, minY, maxY;

        // Example: an image 1500 wide in a 1000-wide view gives minX = -500 and maxX = 0, so the
        // translation stays between -500 and 0.
        if (view.getImageWidth() > view.viewWidth) {
            minX = view.viewWidth - (int) view.getImageWidth();
            maxX = 0;
        } else {
            // 不滑动
            // startX 就是 x
            minX = maxX = startX;
        }

        if (view.getImageHeight() > view.viewHeight) {
            minY = view.viewHeight - (int) view.getImageHeight();
            maxY = 0;
        } else {
            // 不滑动
            // startY 就是 y
            minY = maxY = startY;
        }

        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        // Starting from the fling origin makes the first frame's delta relative to where the image
        // already is.
        currX = startX;
        currY = startY;
    }

    // 停止动画

    public void cancel()
    {
        // Does nothing once run() has seen the scroller finish and cleared it.
        if (scroller != null) {
            view.setState(ImageState.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public void run()
    {
        if (view.touchListener != null) {
            view.touchListener.onMove();
        }

        // Clearing the scroller here makes any later cancel() a no-op.
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }

        // 滑动
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // 算滑动了多少
            int transX = newX - currX;
            int transY = newY - currY;
            currX = newX;
            currY = newY;

            view.matrix.postTranslate(transX, transY);
            view.fixTranslation();
            view.setImageMatrix(view.matrix);

            TouchImageView.postOnAnimation(view, this);
        }
    }
}
