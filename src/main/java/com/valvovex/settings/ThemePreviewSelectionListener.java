package com.valvovex.settings;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

/**
 * Hands the dialog to onLoginClicked on the preview activity, which closes it and opens the
 * login screen.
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
        this.activity.onLoginClicked(dialog);
    }
}
