/*
 * Collects the settings for a CustomDialog and hands itself to it. CustomDialog reads these fields
 * directly while binding in onCreate. Every setter returns the builder for chaining, and the int
 * overloads resolve their strings through the Context at call time. build() makes a dialog without
 * showing it; show() builds and shows a new one on each call.
 */
package com.valvovex.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class DialogBuilder {

    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence positiveText;
    protected CharSequence negativeText;

    protected Drawable icon;

    /**
     * A colour of 0 means unset, and CustomDialog then keeps the layout colour.
     */
    protected int messageColor;
    protected int positiveColor;
    protected int negativeColor;

    /**
     * autoDismiss starts off, so autoDismissDelay (2000 ms by default) applies only once it is
     * turned on. Dialogs are cancelable unless cancelable is cleared.
     */
    protected boolean autoDismiss;
    protected boolean cancelable = true;

    protected long autoDismissDelay = 2000;

    protected final Context context;

    View customView;
    ViewGroup.LayoutParams customViewParams;

    DialogCallback positiveListener;
    DialogCallback negativeListener;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(int titleId) {
        setTitle(context.getText(titleId));
        return this;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(int messageId) {
        setMessage(context.getText(messageId));
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setCustomView(View customView) {
        // Null params send CustomDialog down the path that also removes the message view.
        setCustomView(customView, null);
        return this;
    }

    public DialogBuilder setCustomView(View customView, ViewGroup.LayoutParams params) {
        this.customView = customView;
        this.customViewParams = params;
        return this;
    }

    /**
     * A null listener makes the button just dismiss the dialog. Null texts on both buttons hide
     * the button panel.
     */
    public DialogBuilder setPositiveButton(CharSequence text, DialogCallback listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }


    public DialogBuilder setPositiveButton(int textId, DialogCallback listener) {
        setPositiveButton(context.getText(textId), listener);
        return this;
    }


    public DialogBuilder setNegativeButton(int textId, DialogCallback listener) {
        return setNegativeButton(context.getText(textId), listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, DialogCallback listener) {
        negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public CustomDialog build() {
        return new CustomDialog(this);
    }

    public CustomDialog show() {
        CustomDialog dialog = build();
        dialog.show();
        return dialog;
    }
}
