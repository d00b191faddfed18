/*
 * Delayed task that closes a dialog. DialogHelper posts it to end a message toast, and the
 * isShowing check skips dialogs already dismissed.
 */
package com.valvovex.view;

import android.app.Dialog;

final class DismissDialogRunnable implements Runnable {

    private final Dialog dialog;

    private DismissDialogRunnable(Dialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(final Dialog dialog) {
        return new DismissDialogRunnable(dialog);
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
