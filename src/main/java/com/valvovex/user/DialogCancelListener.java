package com.valvovex.user;

import android.content.DialogInterface;

import rx.Subscription;

/**
 * Keeps the subscription given at creation and passes it with the cancelled dialog to onDialogCancelled.
 */
final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {

    private final Subscription owner;

    private DialogCancelListener(Subscription owner)
    {
        this.owner = owner;
    }

    public static android.content.DialogInterface.OnCancelListener create(Subscription owner)
    {
        return new DialogCancelListener(owner);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        LoginFragment.onDialogCancelled(owner, dialog);
    }
}
