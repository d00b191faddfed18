package com.valvovex.user;

import com.valvovex.server.entity.ApiResult;

/**
 * Passes an auto-registration ApiResult to the fragment's onAutoRegisterResult; other value types
 * fail the cast.
 */
final class LoginStatusHandler implements c.c.b_2 {
    private final LoginFragment fragment;

    private LoginStatusHandler(LoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public static c.c.b_2 create(LoginFragment fragment)
    {
        return new LoginStatusHandler(fragment);
    }

    @Override
    public void call(Object result)
    {
        fragment.onAutoRegisterResult((ApiResult)result);
    }
}
