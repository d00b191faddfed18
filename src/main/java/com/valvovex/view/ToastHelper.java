/*
 * Keeps one shared helper whose show methods cancel the toast it made last before showing a new
 * short one in a custom large-text layout, so messages replace rather than queue.
 */
package com.valvovex.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a message as a toast in large type. A new message replaces the one still showing.
 */
public class ToastHelper {

    private static final ToastHelper instance = new ToastHelper();

    private Toast toast;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return instance;
    }

    public void show(@StringRes int resId, Context context) {
        show(context.getString(resId), context);
    }

    public void show(String message, Context context) {
        // Null only before the first message; cancelling drops one still on screen.
        if (toast != null) {
            toast.cancel();
        }
        // The application context outlives the caller's activity, which the kept toast would
        // otherwise hold.
        Context appContext = context.getApplicationContext();
        toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        View view = LayoutInflater.from(appContext).inflate(R.layout.toast_frame, null);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        toast.setView(view);
        toast.show();
    }
}
