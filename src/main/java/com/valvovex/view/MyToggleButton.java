/*
 * setToggle is the one place where the selected state changes: onToggleClick, setToggleOn,
 * setToggleOff and toggleOn all go through it, so the redraw and the listener call always happen
 * together. onMeasure asks for 56 by 32 dp, and onDraw paints the track and knob inside the
 * padding from the selected and enabled states.
 */
package com.valvovex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a knob. The state is the view's selected state.
 * Every change of state, by a click or by a setter, is reported to the SwitchChangeListener; a
 * setter that leaves the state as it was reports nothing.
 */
public class MyToggleButton extends View {

    private static final int COLOR_ON = 0xFF4CAF50;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private SwitchChangeListener listener;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(ToggleClickListener.create(this));
    }

    public void setOnToggleChanged(SwitchChangeListener listener) {
        this.listener = listener;
    }

    public void setToggle(boolean on) {
        // Returning on an equal state keeps the listener from hearing a change that did not
        // happen, e.g. setToggleOn on a switch that is already on.
        if (on == isSelected()) {
            return;
        }
        setSelected(on);
        invalidate();
        if (listener != null) {
            listener.onChanged(on);
        }
    }

    public void setToggleOn() {
        setToggle(true);
    }

    public void setToggleOff() {
        setToggle(false);
    }

    public void toggleOn() {
        setToggle(true);
    }

    void onToggleClick(View v) {
        setToggle(!isSelected());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 56 by 32 dp wish unless the parent's spec limits it; at density 2
        // that is 112 by 64 px, and an AT_MOST width of 80 px gives 80.
        setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
                resolveSize((int) (32 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the inner height makes the ends fully round; with 64 px inside, the radius is 32
        // and the knob, at 0.8 of it, is 25.6.
        float radius = height / 2f;
        int alpha = isEnabled() ? 255 : 110;

        rect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(isSelected() ? COLOR_ON : COLOR_OFF);
        // Alpha is set after setColor because setColor replaces it with the color's own alpha; 110
        // of 255 dims a disabled switch.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The knob's centre sits one radius in from the right end when on and from the left end
        // when off, so it stays centred in the rounded end.
        float knobX = isSelected() ? rect.right - radius : rect.left + radius;
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        canvas.drawCircle(knobX, rect.centerY(), radius * 0.8f, paint);
    }
}
