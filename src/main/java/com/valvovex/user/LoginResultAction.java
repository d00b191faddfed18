/*
 * Binds the account and password of one login attempt to the fragment. When the RxJava stream
 * delivers the server's ApiResult, onLoginResult receives it together with the credentials that
 * produced it, so the fragment needs no separate state for the pending attempt.
 */
package com.valvovex.user;

import rx.functions.Action1;

import com.valvovex.server.entity.ApiResult;

final class LoginResultAction implements Action1 {

    private final LoginFragment fragment;
    private final String account, password;

    private LoginResultAction(LoginFragment fragment, String account, String password) {
        this.fragment = fragment;
        this.account = account;
        this.password = password;
    }

    public static Action1 create(LoginFragment fragment, String account, String password) {
        return new LoginResultAction(fragment, account, password);
    }

    @Override
    public void call(Object o) {
        fragment.onLoginResult(account, password, (ApiResult) o);
    }
}
