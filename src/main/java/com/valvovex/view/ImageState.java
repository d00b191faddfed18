package com.valvovex.view;

/**
 * Gesture mode of a TouchImageView. ScaleListener sets ZOOM and resets to NONE.
 */
enum ImageState {
    /**
     *  无；
     */
    NONE,
    /**
     *  拖拽；
     */
    DRAG,
    /**
     *  放大；
     */
    ZOOM,
    /**
     *  飞；
     */
    FLING,
    ANIMATE_ZOOM
}
