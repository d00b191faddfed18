/*
 * Lays out tiles on a grid of DynamicGrid.columns() columns by four rows. Each child is measured
 * to exactly its span of cells and placed at its cell's origin. Cell size is the padded area
 * divided by the counts, and the column count is read from the setting on every measure, layout
 * and draw. Theme colours and backgrounds come in through updateView, and the theme loader is tied
 * to attach and detach.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.valvovex.common.view.LauncherItemView;
import com.valvovex.theme.ThemeLoader;
import com.valvovex.theme.ThemeManager;
import com.valvovex.theme.ThemeProvider;

/**
 * The home screen's page of tiles: a grid of equal cells, each child placed on a cell and its
 * spans, with the theme's background, cell backgrounds and divider lines between the cells.
 */
public class Workspace extends ViewGroup implements LauncherItemView {

    private final Paint dividerPaint = new Paint();
    private final ThemeLoader themeLoader = new ThemeLoader(this);

    public Workspace(Context context) {
        this(context, null);
    }

    public Workspace(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroup skips onDraw by default, and the divider lines need it.
        setWillNotDraw(false);
        // Applies the theme at construction, before any attach loads it.
        updateView();
    }

    /** Adds the child on its cell (x, y) with its spans, on the theme's cell background. */
    public void addInScreen(View child, long container, long screen, int x, int y, int spanX, int spanY) {
        // updateView sets this background again on every child.
        child.setBackground(ThemeManager.getInstance().getCellBackground());
        addView(child, new CellParams(x, y, spanX, spanY));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        themeLoader.load();
    }

    @Override
    protected void onDetachedFromWindow() {
        themeLoader.unload();
        super.onDetachedFromWindow();
    }

    @Override
    public void updateView() {
        ThemeProvider theme = ThemeManager.getInstance();
        setBackground(theme.getBackground());
        dividerPaint.setColor(theme.getCellDividerColor());
        dividerPaint.setStrokeWidth(theme.getCellDividerWidth());
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setBackground(theme.getCellBackground());
        }
        // Redraws the divider lines with the new paint.
        invalidate();
    }

    private int cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / DynamicGrid.columns();
    }

    private int cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / DynamicGrid.ROWS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes whatever size it is offered. getWidth is not yet valid during measure, so
        // the spec sizes are used instead.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cw = (width - getPaddingLeft() - getPaddingRight()) / DynamicGrid.columns();
        int ch = (height - getPaddingTop() - getPaddingBottom()) / DynamicGrid.ROWS;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            CellParams lp = (CellParams) child.getLayoutParams();
            // Example: 1080 px wide with no padding and 3 columns gives 360 px cells. The clock,
            // spanning 3, is then 1080 px wide and a contact tile is 360 px.
            child.measure(MeasureSpec.makeMeasureSpec(cw * lp.spanX, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch * lp.spanY, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cw = cellWidth();
        int ch = cellHeight();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            CellParams lp = (CellParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.cellX * cw;
            int top = getPaddingTop() + lp.cellY * ch;
            // The size comes from onMeasure. Integer division leaves any leftover pixels after the
            // last cell, on the right and at the bottom.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cw = cellWidth();
        int ch = cellHeight();
        int right = getWidth() - getPaddingRight();
        // The bottom is the end of the last full row, not the view's height, so the lines stay
        // within the cells.
        int bottom = getPaddingTop() + ch * DynamicGrid.ROWS;
        // The top row holds the clock, so lines start under it.
        for (int y = 1; y < DynamicGrid.ROWS; y++) {
            int lineY = getPaddingTop() + y * ch;
            canvas.drawLine(getPaddingLeft(), lineY, right, lineY, dividerPaint);
        }
        for (int x = 1; x < DynamicGrid.columns(); x++) {
            int lineX = getPaddingLeft() + x * cw;
            canvas.drawLine(lineX, getPaddingTop() + ch, lineX, bottom, dividerPaint);
        }
    }

    static class CellParams extends ViewGroup.LayoutParams {
        final int cellX, cellY, spanX, spanY;

        CellParams(int cellX, int cellY, int spanX, int spanY) {
            // MATCH_PARENT is only the base-class default. onMeasure sizes each child from its
            // spans instead.
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
            this.spanX = spanX;
            this.spanY = spanY;
        }
    }
}
