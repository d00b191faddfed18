/*
 * Wraps a LoginActivity as an ActionCallback whose execute calls onLoginSucceeded, so callers need
 * only the callback type.
 */
package com.valvovex.user;

final class LoginLogoutAction implements ActionCallback {

    private final LoginActivity activity;

    private LoginLogoutAction(LoginActivity activity) {
        this.activity = activity;
    }

    public static ActionCallback create(LoginActivity activity) {
        return new LoginLogoutAction(activity);
    }

    @Override
    public void execute() {
        activity.onLoginSucceeded();
    }
}
