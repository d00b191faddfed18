/*
 * Wraps either a Scroller, below API 9, or an OverScroller, from API 9 on; the constructor chooses
 * once and only that field is created. Each method forwards to the one that was made. A fling
 * starts with fling(); callers then poll computeScrollOffset() and read getCurrX() and getCurrY()
 * until it reports the end or forceFinished() stops it.
 */
package com.valvovex.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

/**
 * 对scroller的兼容类
 */
@TargetApi(9)
class FlingScroller {

    OverScroller overScroller;
    Scroller scroller;
    /**
     * true selects the Scroller; it is not changed after construction.
     */
    boolean useCompatScroller = false;
    final TouchImageView view;

    public FlingScroller(TouchImageView view, Context context) {
        this.view = view;

        if (android.os.Build.VERSION.SDK_INT < 9) {
            useCompatScroller = true;
            scroller = new Scroller(context);
        } else {
            useCompatScroller = false;
            overScroller = new OverScroller(context);
        }
    }

    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {
        // The final position is clamped into minX..maxX and minY..maxY.
        if (useCompatScroller) {
            scroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        } else {
            overScroller.fling(startX, startY, velocityX, velocityY, minX,
                    maxX, minY, maxY);
        }
    }

    public void forceFinished(boolean finished) {
        if (useCompatScroller) {
            scroller.forceFinished(finished);
        } else {
            overScroller.forceFinished(finished);
        }
    }

    public boolean isFinished() {
        if (useCompatScroller) {
            return scroller.isFinished();
        } else {
            return overScroller.isFinished();
        }
    }

    /**
     * Returns true while the animation is still running, and updates the values that getCurrX and
     * getCurrY return.
     */
    public boolean computeScrollOffset() {
        if (useCompatScroller) {
            return scroller.computeScrollOffset();
        } else {
            overScroller.computeScrollOffset();
            return overScroller.computeScrollOffset();
        }
    }

    public int getCurrX() {
        if (useCompatScroller) {
            return scroller.getCurrX();
        } else {
            return overScroller.getCurrX();
        }
    }

    public int getCurrY() {
        if (useCompatScroller) {
            return scroller.getCurrY();
        } else {
            return overScroller.getCurrY();
        }
    }
}
