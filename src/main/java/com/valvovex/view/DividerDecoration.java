/*
 * Draws a divider drawable between RecyclerView rows or columns and reserves space for it. The
 * drawable comes either from the theme's android:listDivider or from the caller. Depending on the
 * orientation, onDraw draws a line under each child, to the right of each child, or both.
 * getItemOffsets adds room after every item except the last.
 */
package com.valvovex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only these three values pass setOrientation; they are private, so callers pass the raw ints
     * 0, 1 or 2.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;
    private static final int HORIZONTAL_AND_VERTICAL = 2;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider;

    private int orientation;

    public DividerDecoration(Context context, int orientation) {
        // Reads the current theme's listDivider; the TypedArray is recycled right after, as the
        // platform requires.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public DividerDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL && orientation != HORIZONTAL_AND_VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (this.orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else if (orientation == HORIZONTAL_AND_VERTICAL) {
            drawVertical(c, parent);
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Each line spans the parent's width inside its padding.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line sits just below the child's bottom margin and is as tall as the drawable: a
            // child ending at 300 with an 8 px margin and a 2 px divider gives bounds from 308 to
            // 310.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        // Each line spans the parent's height inside its padding and starts after the child's
        // right margin.
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // The parent must have an adapter, since its count is read. The last adapter item gets no
        // offset. VERTICAL reserves the drawable's height below an item, while HORIZONTAL and
        // HORIZONTAL_AND_VERTICAL reserve its width on the right.
        if (position != count - 1) {
            if (orientation == VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
    }
}
