/*
 * Hosts the login screen. The start overloads launch it for a result from an activity, a support
 * fragment or a framework fragment, and onCreate adds a LoginFragment whose action calls back into
 * this activity.
 */
package com.valvovex.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valvovex.base.BaseActivity;
import com.valvovex.utils.FragmentUtils;

public class LoginActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // All three start methods use request code 2001, so the caller's onActivityResult must
        // match on that code.
        activity.startActivityForResult(intent, 2001);
    }

    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, 2001);
    }

    public static void start(android.app.Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivityForResult(intent, 2001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        LoginFragment loginFragment = LoginFragment.newInstance(LoginLogoutAction.create(this));
        FragmentUtils.addFragment(getSupportFragmentManager(), loginFragment, false);
    }

    void onLoginSucceeded() {
        // Reports success to the caller's onActivityResult before closing. If the activity closes
        // without this call, Android returns RESULT_CANCELED instead.
        setResult(RESULT_OK);
        finish();
    }

}
