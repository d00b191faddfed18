package com.valvovex.pay;

/**
 * Called once per purchase flow, before launchPurchaseFlow returns when the flow fails to start.
 */
public interface PurchaseFinishedListener {
    /** purchase is null unless the purchase went through. */
    void onPurchaseFinished(IabResult result, BillingPurchase purchase);
}
