/*
 * Dialog button callback that hands the clicked dialog and the finish flag to
 * BasePayFragment.loginThenFinish, which dismisses the dialog, opens the login screen and, when
 * the flag is true, finishes the host activity.
 */
package com.valvovex.base;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class ConfirmDialogListener implements DialogCallback {
    private final BasePayFragment fragment;
    private final boolean finishOnLogin;

    private ConfirmDialogListener(BasePayFragment fragment, boolean finishOnLogin) {
        this.fragment = fragment;
        this.finishOnLogin = finishOnLogin;
    }

    public static DialogCallback create(BasePayFragment fragment, boolean finishOnLogin) {
        return new ConfirmDialogListener(fragment, finishOnLogin);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        fragment.loginThenFinish(finishOnLogin, dialog);
    }
}
