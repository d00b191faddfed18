/*
 * Delayed task that CustomDialog posts on its content view; when run, it closes that dialog
 * through autoDismiss().
 */
package com.valvovex.view;

final class AutoDismissRunnable implements Runnable {

    private final CustomDialog dialog;

    private AutoDismissRunnable(CustomDialog dialog) {
        this.dialog = dialog;
    }

    public static Runnable create(CustomDialog dialog) {
        return new AutoDismissRunnable(dialog);
    }

    @Override
    public void run() {
        dialog.autoDismiss();
    }
}
