/*
 * Connects a dialog confirmation to BackupFragment.onLoginDialogConfirmed and carries a visible
 * flag fixed at creation, so each create call builds a listener for one flag value.
 */
package com.valvovex.settings.backup;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class BackupToggleListener implements DialogCallback {

    private final BackupFragment fragment;
    private final boolean visible;

    private BackupToggleListener(BackupFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    public static DialogCallback create(BackupFragment fragment, boolean visible) {
        return new BackupToggleListener(fragment, visible);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        // The visible value captured in create travels with the dialog; it cannot change after
        // construction.
        fragment.onLoginDialogConfirmed(visible, dialog);
    }
}
