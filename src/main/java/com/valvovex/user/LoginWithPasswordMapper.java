/*
 * Rx mapping function holding the user and password fixed at creation; each incoming ApiResult is
 * passed with both to LoginFragment.onLoginWithPasswordResult, and that call's return value
 * becomes the emitted item.
 */
package com.valvovex.user;

import rx.functions.Func1;

import com.valvovex.server.UserApi;
import com.valvovex.server.entity.ApiResult;

final class LoginWithPasswordMapper implements Func1 {

    private final UserApi.User user;
    private final String password;

    private LoginWithPasswordMapper(UserApi.User user, String password)
    {
        this.user = user;
        this.password = password;
    }

    public static Func1 create(UserApi.User user, String password)
    {
        return new LoginWithPasswordMapper(user, password);
    }

    @Override
    public Object call(Object result)
    {
        return LoginFragment.onLoginWithPasswordResult(user, password, (ApiResult)result);
    }
}
