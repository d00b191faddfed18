/*
 * Purchase-flow listener that stores the SKU it was created for and forwards each finished
 * purchase, with that SKU, to BasePayFragment.onPurchaseFinished; launchPurchase makes one per
 * call, so each result is tied to the SKU that launched it.
 */
package com.valvovex.base;

import com.valvovex.pay.BillingPurchase;
import com.valvovex.pay.IabResult;
import com.valvovex.pay.PurchaseFinishedListener;

final class PurchaseCallback implements PurchaseFinishedListener {
    private final BasePayFragment fragment;
    private final String sku;

    private PurchaseCallback(BasePayFragment fragment, String sku) {
        this.fragment = fragment;
        this.sku = sku;
    }

    public static PurchaseFinishedListener create(BasePayFragment fragment, String sku) {
        return new PurchaseCallback(fragment, sku);
    }

    @Override
    public void onPurchaseFinished(IabResult result, BillingPurchase purchase) {
        fragment.onPurchaseFinished(sku, result, purchase);
    }
}
