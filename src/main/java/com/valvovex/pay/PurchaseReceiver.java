/*
 * Forwards each broadcast to the BillingCallbacks given at construction. It never reads the
 * intent, so any action it is registered for triggers the callback.
 */
package com.valvovex.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives "com.android.vending.billing.PURCHASES_UPDATED" and tells the callbacks. */
public class PurchaseReceiver extends BroadcastReceiver {
    private final BillingCallbacks callbacks;

    public PurchaseReceiver(BillingCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Built with null callbacks, the receiver ignores broadcasts.
        if (callbacks != null) {
            callbacks.onBroadcastReceived();
        }
    }
}
