package com.valvovex.user;

/**
 * Stateless shared instance that hands a Throwable to the static error toast.
 */
final class ErrorToastHandler implements c.c.b_2 {
    private static final ErrorToastHandler INSTANCE = new ErrorToastHandler();

    private ErrorToastHandler()
    {
    }

    public static c.c.b_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Object error)
    {
        LoginFragment.showErrorToast((Throwable)error);
    }
}
