/*
 * Lets a user sign in or sign up from two text fields. Each button click first checks that both
 * trimmed fields are non-empty. It then logs in, registers a new account, or, when the current
 * user already has a stored password, moves that stored account over to the entered credentials.
 * Each request runs on the io scheduler and shows a cancellable progress dialog tied to its
 * Subscription. Its outcome is reported on the main thread, where success runs the ActionCallback
 * given to newInstance and failure shows the server's messages. The bound views exist only between
 * onCreateView and onDestroyView.
 */
package com.valvovex.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvovex.LauncherApplication;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.common.log.Logger;
import com.valvovex.network.ApiFactory;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.prefs.PushRegistry;
import com.valvovex.server.UserApi;
import com.valvovex.server.UserApi.User;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.view.DialogHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginFragment extends Fragment {

    @Bind(R.id.account)
    EditText mAccountView;

    @Bind(R.id.password)
    EditText mPasswordView;

    /**
     * Set only by newInstance, and run after a successful login, registration or account move.
     */
    private ActionCallback listener;

    /**
     * Holds the login request so onDestroyView can unsubscribe it before the views are unbound.
     */
    private Subscription mLoginTask;

    public static LoginFragment newInstance(ActionCallback listener) {
        LoginFragment fragment = new LoginFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before unbinding keeps a late login result from reaching handlers after
        // the views are released.
        if (mLoginTask != null) {
            mLoginTask.unsubscribe();
            mLoginTask = null;
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnClick({R.id.login, R.id.register})
    public void onClick(View view) {
        // Both buttons need both fields. The account is checked first, so when both are empty only
        // the account message appears.
        String account = mAccountView.getText().toString().trim();
        if (TextUtils.isEmpty(account))
            DialogHelper.showMessage(getActivity(), R.string.account_is_not_entered);
        else {
            String password = mPasswordView.getText().toString().trim();
            if (TextUtils.isEmpty(password))
                DialogHelper.showMessage(getActivity(), R.string.password_is_not_entered);
            else {
                // Any id other than login takes the registration branch; as bound, the only other
                // id is register.
                switch (view.getId()) {
                    case R.id.login:
                        login(account, password);
                        break;
                    default:
                        User user = LauncherApplication.getInstance().getCurrentUser();
                        // A current user with a non-empty stored password selects the
                        // account-moving path, which sends the old account and password along with
                        // the new user; otherwise a fresh registration is made. Both branches
                        // build the same User: realName equals the account, and the email is the
                        // account with a fixed domain appended.
                        if (user != null && !TextUtils.isEmpty(user.password)) {
                            String oldAccount = user.account;
                            String oldPassword = user.password;
                            user = new User();
                            user.account = account;
                            user.realName = account;
                            user.password = password;
                            user.email = account + "@launcher.example";
                            autoRegister(oldAccount, user, oldPassword);
                        } else {
                            user = new User();
                            user.account = account;
                            user.realName = account;
                            user.password = password;
                            user.email = account + "@launcher.example";
                            register(user);
                        }
                }
            }
        }
    }

    private void login(String account, String password) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialog and view calls in the handlers run.
        final Subscription loginTask = UserApi.login(account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onLoginResult(account, password, result), this::showException);
        mLoginTask = loginTask;
        showProgressDialog(R.string.logging_in, loginTask);
        // The event is tracked when the request starts, not when it succeeds.
        AnalyticsTracker.trackEvent(getContext(), "login");
    }

    /**
     * A null result counts as a server error. On success, the existing current-user object is
     * updated in place with the entered credentials. It is then broadcast, limited to this app's
     * package, with the user's hashCode as a token. Advanced features are refreshed before the
     * dialog closes and the listener runs.
     */
    void onLoginResult(String account, String password, ApiResult result) {
        if (result == null) {
            DialogHelper.dismissProgress();
            DialogHelper.showMessage(getActivity(), R.string.server_exception);
        } else {
            if (result.isSuccess) {
                LauncherApplication application = LauncherApplication.getInstance();
                User user = application.getCurrentUser();
                user.account = account;
                user.password = password;
                user.realName = account;
                Intent intent = new Intent("com.valvovex.largelauncher.ACTION_USER_LOGIN");
                intent.putExtra("user", user);
                intent.putExtra("token", user.hashCode());
                intent.setPackage(getActivity().getPackageName());
                application.sendBroadcast(intent);
                AdvancedFeatures.getInstance().refresh(null, false);
                DialogHelper.dismissProgress();
                listener.execute();
            } else {
                DialogHelper.dismissProgress();
                showErrors(result);
            }
        }
    }

    /**
     * Error handler for the login stream. It closes the progress dialog and shows the same
     * server-error message as a null result.
     */
    void showException(Throwable e) {
        e.printStackTrace();
        DialogHelper.dismissProgress();
        DialogHelper.showMessage(getActivity(), R.string.server_exception);
    }

    private void register(User user) {
        // onLoginSuccess runs in map, before observeOn, so the current user and push registration
        // are updated on the io thread before the main-thread handler sees the result.
        final Subscription registerTask = UserApi.register(user)
                .subscribeOn(Schedulers.io())
                .map(result -> onLoginSuccess(user, result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRegisterResult, LoginFragment::showErrorToast);
        showProgressDialog(R.string.processing_data, registerTask);
        AnalyticsTracker.trackEvent(getContext(), "register");
    }

    /**
     * Only a non-null, successful result saves the new user and registers its account for push.
     * The result is passed through unchanged so onRegisterResult can decide what to show.
     */
    static ApiResult onLoginSuccess(User user, ApiResult result) {
        if (result != null && result.isSuccess) {
            LauncherApplication.getInstance().setUser(user);
            PushRegistry.onRegistered(user.account);
        }
        return result;
    }

    /**
     * Error handler for registration. It only closes the progress dialog and shows no message.
     */
    static void showErrorToast(Throwable e) {
        DialogHelper.dismissProgress();
    }

    /**
     * Closes the progress dialog first in every case, then reports a null result as a server
     * error, runs the listener on success, or shows the server's messages.
     */
    void onRegisterResult(ApiResult result) {
        DialogHelper.dismissProgress();
        if (result == null) {
            DialogHelper.showMessage(getActivity(), R.string.server_exception);
        } else if (result.isSuccess) {
            listener.execute();
        } else {
            showErrors(result);
        }
    }

    // Moves the locally stored account over to the entered credentials
    private void autoRegister(String account, User user, String password) {
        ApiFactory.reset();
        // account and password are the stored old credentials, and user carries the new ones. As
        // in register, the map step updates the current user and push registration on the io
        // thread before results reach the main thread.
        final Subscription registerTask =
                UserApi.updateAutoRegister(account, user, password)
                        .subscribeOn(Schedulers.io())
                        .map(result -> onLoginWithPasswordResult(user, account, result))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onAutoRegisterResult, LoginFragment::handleLoginFailure);
        showProgressDialog(R.string.processing_data, registerTask);
    }

    /**
     * Only on a non-null, successful result does this install the new user and tell PushRegistry
     * the account changed from oldAccount to the new account.
     */
    static ApiResult onLoginWithPasswordResult(User user, String oldAccount, ApiResult result) {
        if (result != null && result.isSuccess) {
            LauncherApplication.getInstance().setUser(user);
            PushRegistry.onAccountChanged(oldAccount, user.account);
        }
        return result;
    }

    /**
     * Error handler for the account move. It closes the dialog and logs the error under a fixed
     * tag, showing nothing to the user.
     */
    static void handleLoginFailure(Throwable e) {
        DialogHelper.dismissProgress();
        Logger.error("updateAutoReg", e);
    }

    void onAutoRegisterResult(ApiResult result) {
        DialogHelper.dismissProgress();
        if (result == null) {
            DialogHelper.showMessage(getActivity(), R.string.server_exception);
        } else if (result.isSuccess) {
            listener.execute();
        } else {
            showErrors(result);
        }
    }

    private void showProgressDialog(int message, Subscription task) {
        // Cancelling the dialog also stops the running request
        DialogHelper.showProgress(getActivity(), getString(message), true, DialogCancelListener.create(task));
    }

    /**
     * Dismisses the dialog, then unsubscribes, so the request's handlers receive nothing further
     * after the user cancels.
     */
    static void onDialogCancelled(Subscription task, DialogInterface dialog) {
        dialog.dismiss();
        task.unsubscribe();
    }

    /**
     * A non-empty top-level message takes priority. Otherwise, messages listed under the account
     * and password1 keys are joined with HTML line breaks, account first, and all other keys are
     * ignored. For example, account ["taken"] and password1 ["too short"] yield "taken<br>too
     * short" once the trailing break is removed. If neither key yields text, nothing is shown.
     */
    private void showErrors(ApiResult<? extends Object> result) {
        if (!TextUtils.isEmpty(result.message)) {
            DialogHelper.showMessage(getActivity(), result.message);
        } else if (result.errMessages != null) {
            StringBuilder builder = new StringBuilder();
            if (result.errMessages.containsKey("account"))
                for (String message : result.errMessages.get("account")) {
                    builder.append(message).append("<br>");
                }
            if (result.errMessages.containsKey("password1"))
                for (String message : result.errMessages.get("password1")) {
                    builder.append(message).append("<br>");
                }
            if (!TextUtils.isEmpty(builder.toString())) {
                // Each message is followed by a break, so the last break is dropped to avoid a
                // blank line at the end.
                if (builder.toString().endsWith("<br>"))
                    builder.delete(builder.length() - "<br>".length(), builder.length());
                DialogHelper.showMessage(getActivity(), Html.fromHtml(builder.toString()));
            }
        }
    }
}
