/*
 * Public aliases for R.styleable entries. The two int arrays list the attributes of each custom
 * view and are what obtainStyledAttributes takes, and each int constant is the index of one
 * attribute in the TypedArray that call returns.
 */
package com.valvovex.common;

public final class StyleableRes {
    public static final int[] RadarScanView = R.styleable.RadarScanView;
    public static final int[] ShapeLoadingView = R.styleable.ShapeLoadingView;

    public static final int RadarScanView_radarCircleColor = R.styleable.RadarScanView_radarCircleColor;
    public static final int RadarScanView_radarColor = R.styleable.RadarScanView_radarColor;
    public static final int RadarScanView_tailColor = R.styleable.RadarScanView_tailColor;
    public static final int ShapeLoadingView_circleColor = R.styleable.ShapeLoadingView_circleColor;
    public static final int ShapeLoadingView_rectColor = R.styleable.ShapeLoadingView_rectColor;
    public static final int ShapeLoadingView_triangleColor = R.styleable.ShapeLoadingView_triangleColor;
}
