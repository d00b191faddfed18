/*
 * Rx error action bound to one LoginFragment, where each error is cast to Throwable and shown
 * through that fragment's showException method.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class LoginErrorHandler implements Action1 {
    private final LoginFragment fragment;

    private LoginErrorHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public static Action1 create(LoginFragment fragment)
    {
        return new LoginErrorHandler(fragment);
    }

    @Override
    public void call(Object error)
    {
        fragment.showException((Throwable)error);
    }
}
