package com.valvovex.user;

/**
 * Stateless, so one shared instance serves every caller; the value must be a Throwable.
 */
final class LoginFailureHandler implements c.c.b_2 {

    private static final LoginFailureHandler INSTANCE = new LoginFailureHandler();

    private LoginFailureHandler()
    {
    }

    public static c.c.b_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        LoginFragment.handleLoginFailure((Throwable)error);
    }
}
