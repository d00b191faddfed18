/*
 * Turns an optional Runnable into a dismiss listener. DialogHelper uses it to run an afterDismiss
 * action, and a null action makes dismissal do nothing extra.
 */
package com.valvovex.view;

import android.content.DialogInterface;

final class DismissListenerAdapter implements DialogInterface.OnDismissListener {

    private final Runnable action;

    private DismissListenerAdapter(Runnable action) {
        this.action = action;
    }

    public static DialogInterface.OnDismissListener create(Runnable action) {
        return new DismissListenerAdapter(action);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (action != null) {
            action.run();
        }
    }
}
