/*
 * Gets the outcome of BillingHelper.startSetup, whether it succeeded or failed.
 */
package com.valvovex.pay;

public interface SetupFinishedListener {
    void onSetupFinished(IabResult result);
}
