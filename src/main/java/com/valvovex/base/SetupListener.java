/*
 * Billing setup listener that forwards the setup result to BasePayFragment.onSetupFinished, where
 * a success registers the purchase receiver and marks billing ready.
 */
package com.valvovex.base;

import com.valvovex.pay.IabResult;
import com.valvovex.pay.SetupFinishedListener;

final class SetupListener implements SetupFinishedListener {
    private final BasePayFragment fragment;

    private SetupListener(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    public static SetupFinishedListener create(BasePayFragment fragment) {
        return new SetupListener(fragment);
    }

    @Override
    public void onSetupFinished(IabResult result) {
        fragment.onSetupFinished(result);
    }
}
