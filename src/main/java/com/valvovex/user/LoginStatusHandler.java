/*
 * Rx action bound to one LoginFragment that casts each emitted item to ApiResult and reports it
 * through that fragment's onAutoRegisterResult, so other item types throw ClassCastException.
 */
package com.valvovex.user;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class LoginStatusHandler implements Action1 {
    private final LoginFragment fragment;

    private LoginStatusHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public static Action1 create(LoginFragment fragment)
    {
        return new LoginStatusHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onAutoRegisterResult((ApiResult)result);
    }
}
