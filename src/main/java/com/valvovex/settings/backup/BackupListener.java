/*
 * Passes a dialog action on to the handleDialogAction method of the BackupFragment captured by
 * create.
 */
package com.valvovex.settings.backup;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class BackupListener implements DialogCallback {
    private final BackupFragment fragment;

    private BackupListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogCallback create(BackupFragment fragment) {
        return new BackupListener(fragment);
    }


    @Override
    public void onDialogAction(CustomDialog dialog) {
        // The fragment receives the same dialog that triggered the callback.
        fragment.handleDialogAction(dialog);
    }
}
