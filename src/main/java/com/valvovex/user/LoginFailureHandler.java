/*
 * Shared stateless Rx action that casts each error it receives to Throwable and forwards it to
 * LoginFragment's static handleLoginFailure.
 */
package com.valvovex.user;

import rx.functions.Action1;

final class LoginFailureHandler implements Action1 {

    private static final LoginFailureHandler INSTANCE = new LoginFailureHandler();

    private LoginFailureHandler()
    {
    }

    public static Action1 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        LoginFragment.handleLoginFailure((Throwable)error);
    }
}
