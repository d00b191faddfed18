/*
 * Finishes the AcceptCallActivity passed in at construction whenever it receives a broadcast,
 * whatever the intent carries.
 */
package com.valvovex.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AcceptCallReceiver extends BroadcastReceiver {

    final AcceptCallActivity activity;

    AcceptCallReceiver(AcceptCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
