/*
 * Shows a toast for the result of a sent SMS, but only for this action and when the SHOW_MESSAGE
 * extra is true. The success or failure text comes from the intent's own extras.
 */
package com.valvovex.contact;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valvovex.view.ToastHelper;

public class SmsSentStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.valvovex.sos.MESSAGE_SENT") && intent
                .getBooleanExtra("SHOW_MESSAGE", false)) {
            // RESULT_OK means the send succeeded; every other result code shows the failure text.
            if (getResultCode() == Activity.RESULT_OK) {
                String msg = intent
                        .getStringExtra("SUCCESS_MESSAGE");
                // A missing or empty message shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.getInstance().show(msg, context);
                }
            }
            else {
                String msg = intent
                        .getStringExtra("FAIL_MESSAGE");
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.getInstance().show(msg, context);
                }
            }
        }
    }
}
