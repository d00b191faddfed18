/*
 * Runs on a button tap in place of the default dismiss.
 */
package com.valvovex.view;

public interface DialogCallback {

    void onDialogAction(CustomDialog dialog);
}
