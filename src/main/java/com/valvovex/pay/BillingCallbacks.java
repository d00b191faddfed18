package com.valvovex.pay;

/** Told when Play reports that the purchases changed (PurchaseReceiver). */
public interface BillingCallbacks {
    /**
     * Carries no data; what changed has to be queried again.
     */
    void onBroadcastReceived();
}
