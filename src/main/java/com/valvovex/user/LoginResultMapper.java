/*
 * Rx mapping function that keeps the user given at creation and turns each ApiResult into whatever
 * LoginFragment.onLoginSuccess returns for that user and result.
 */
package com.valvovex.user;

import rx.functions.Func1;

import com.valvovex.server.UserApi;
import com.valvovex.server.entity.ApiResult;

final class LoginResultMapper implements Func1 {
    private final UserApi.User user;

    private LoginResultMapper(UserApi.User user)
    {
        this.user = user;
    }

    public static Func1 create(UserApi.User user)
    {
        return new LoginResultMapper(user);
    }

    @Override
    public Object call(Object result)
    {
        return LoginFragment.onLoginSuccess(user, (ApiResult)result);
    }
}
