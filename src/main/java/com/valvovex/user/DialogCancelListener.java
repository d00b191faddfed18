package com.valvovex.user;

import android.content.DialogInterface;

/**
 * Keeps the c.s given at creation and passes it with the cancelled dialog to onDialogCancelled.
 */
final class DialogCancelListener implements android.content.DialogInterface.OnCancelListener {

    private final c.s owner;

    private DialogCancelListener(c.s owner)
    {
        this.owner = owner;
    }

    public static android.content.DialogInterface.OnCancelListener create(c.s owner)
    {
        return new DialogCancelListener(owner);
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        LoginFragment.onDialogCancelled(owner, dialog);
    }
}
