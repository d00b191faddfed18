/*
 * Rx action bound to one LoginFragment that casts each emitted item to ApiResult and passes it to
 * that fragment's onRegisterResult, so a non-ApiResult item throws ClassCastException.
 */
package com.valvovex.user;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class LoginCompleteHandler implements Action1 {
    private final LoginFragment fragment;

    private LoginCompleteHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public static Action1 create(LoginFragment fragment)
    {
        return new LoginCompleteHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onRegisterResult((ApiResult)result);
    }
}
