/*
 * Passes a dialog action on to the handleDialogAction method of the BackupDetailFragment given to
 * create, along with the dialog that fired it.
 */
package com.valvovex.settings.backup;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class BackupDetailListener implements DialogCallback {
    private final BackupDetailFragment fragment;

    private BackupDetailListener(BackupDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogCallback create(BackupDetailFragment fragment) {
        return new BackupDetailListener(fragment);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        // The dialog is handed over unchanged, so the fragment can tell which dialog fired.
        fragment.handleDialogAction(dialog);
    }
}
