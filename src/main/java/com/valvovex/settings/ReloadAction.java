/*
 * Shared, stateless Rx Action0. Calling it runs DialogHelper.hideDialog and does nothing else.
 */
package com.valvovex.settings;

import rx.functions.Action0;

import com.valvovex.view.DialogHelper;

final class ReloadAction implements Action0 {
    private final static ReloadAction INSTANCE = new ReloadAction();

    private ReloadAction() {
    }

    public static Action0 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        DialogHelper.hideDialog();
    }
}
