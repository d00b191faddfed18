/*
 * Dialog cancel listener that unsubscribes the given Rx subscription and dismisses the dialog, so
 * cancelling a progress dialog stops the running request and its callbacks.
 */
package com.valvovex.base;

import android.content.DialogInterface;

import rx.Subscription;

final class CancelListener implements DialogInterface.OnCancelListener {
    private final Subscription subscription;

    private CancelListener(Subscription subscription) {
        this.subscription = subscription;
    }

    public static DialogInterface.OnCancelListener create(Subscription subscription) {
        return new CancelListener(subscription);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        subscription.unsubscribe();
        dialog.dismiss();
    }
}
