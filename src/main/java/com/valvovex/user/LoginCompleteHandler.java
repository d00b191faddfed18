package com.valvovex.user;

import com.valvovex.server.entity.ApiResult;

/**
 * Passes a registration ApiResult to the fragment's onRegisterResult; any non-ApiResult value
 * fails the cast.
 */
final class LoginCompleteHandler implements c.c.b_2 {
    private final LoginFragment fragment;

    private LoginCompleteHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(LoginFragment fragment)
    {
        return new LoginCompleteHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onRegisterResult((ApiResult)result);
    }
}
