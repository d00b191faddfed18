/*
 * Single shared action that dismisses the app-wide progress dialog; it holds no state, so one
 * instance serves every chain.
 */
package com.valvovex.base;

import rx.functions.Action0;

import com.valvovex.view.DialogHelper;

final class DismissLoadingAction implements Action0 {
    private static final DismissLoadingAction INSTANCE = new DismissLoadingAction();

    private DismissLoadingAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        DialogHelper.dismissProgress();
    }
}
