package com.valvovex.settings;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

/**
 * Hands the dialog to onPreviewDialog on the preview activity, letting the activity decide what
 * the action does.
 */
final class ThemePreviewSelectionListener implements DialogCallback {
    private final ThemePreviewActivity activity;

    private ThemePreviewSelectionListener(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    public static DialogCallback create(ThemePreviewActivity activity) {
        return new ThemePreviewSelectionListener(activity);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        this.activity.onPreviewDialog(dialog);
    }
}
