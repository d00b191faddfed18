/*
 * Positive-button callback for the SOS confirmation dialog. It hands the dialog to
 * SosView.sendSosWithLocation, which starts the send and then dismisses the dialog.
 */
package com.valvovex.contact;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class SosConfirmListener implements DialogCallback {

    private final SosView sosView;

    private SosConfirmListener(SosView sosView) {
        this.sosView = sosView;
    }

    public static DialogCallback create(SosView sosView) {
        return new SosConfirmListener(sosView);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        sosView.sendSosWithLocation(dialog);
    }
}
