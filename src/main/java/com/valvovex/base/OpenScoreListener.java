/*
 * Dialog button callback that passes the dialog to BasePayFragment.openScoreScreen, which
 * dismisses it and opens the score screen; it serves as the positive button of the exchange error
 * dialog.
 */
package com.valvovex.base;

import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogCallback;

final class OpenScoreListener implements DialogCallback {
    private final BasePayFragment fragment;

    private OpenScoreListener(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogCallback create(BasePayFragment fragment) {
        return new OpenScoreListener(fragment);
    }

    @Override
    public void onDialogAction(CustomDialog dialog) {
        fragment.openScoreScreen(dialog);
    }
}
