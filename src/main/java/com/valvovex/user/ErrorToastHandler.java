/*
 * Shared stateless Rx action that casts each error it receives to Throwable and hands it to
 * LoginFragment's static error toast.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class ErrorToastHandler implements Action1 {
    private static final ErrorToastHandler INSTANCE = new ErrorToastHandler();

    private ErrorToastHandler()
    {
    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        LoginFragment.showErrorToast((Throwable)error);
    }
}
