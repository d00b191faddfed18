package com.valvovex.contact;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Answers the ringing call from the foreground (PhoneCallService opens it on Lollipop and later)
 * and closes itself at the next phone-state change, once the call is answered or gone.
 */
public class AcceptCallActivity extends Activity {

    private AcceptCallReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the screen turn on and show over the lock screen, so a call can be
        // answered on a locked device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // The receiver is registered before answering, so the state change caused by answering is
        // not missed.
        receiver = new AcceptCallReceiver(this);
        registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // acceptRingingCall exists only from API 26; older versions answer through the service's
        // broadcast path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((TelecomManager) getSystemService(TELECOM_SERVICE)).acceptRingingCall();
        } else {
            PhoneCallService.answerCallByBroadcast(this);
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
