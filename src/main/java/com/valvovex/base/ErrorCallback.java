/*
 * Rx error action that casts the error to Throwable and passes it to
 * BasePayFragment.onExchangeError, so exchange failures are handled in the fragment.
 */
package com.valvovex.base;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {
    private final BasePayFragment fragment;

    private ErrorCallback(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BasePayFragment fragment) {
        return new ErrorCallback(fragment);
    }

    @Override
    public void call(Object error) {
        fragment.onExchangeError((Throwable)error);
    }
}
