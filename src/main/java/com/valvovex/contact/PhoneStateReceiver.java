package com.valvovex.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvovex.settings.SettingsManager;

/**
 * Hands each phone-state broadcast on to PhoneCallService when the large call screen is on.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SettingsManager.getInstance(context).isShowCallUi()) {
            // The broadcast is copied with its extras and redirected, so the service receives the
            // same phone state.
            context.startService(new Intent(intent).setClass(context, PhoneCallService.class));
        }
    }
}
