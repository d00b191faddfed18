/*
 * Dialog callback for a grid choice. It remembers the list position it was created for. When the
 * dialog action fires, it calls the activity's applyGridType with that position and the dialog.
 */
package com.valvovex.settings;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class ThemeSelectionListener implements DialogCallback {
    private final ThemeActivity activity;
    private final int position;

    private ThemeSelectionListener(ThemeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public static DialogCallback create(ThemeActivity activity, int position) {
        return new ThemeSelectionListener(activity, position);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        // The position is fixed at creation, so each choice needs its own listener.
        this.activity.applyGridType(this.position, dialog);
    }
}
