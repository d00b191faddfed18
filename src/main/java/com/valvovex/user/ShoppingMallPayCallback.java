/*
 * Receives the outcome of an inventory query as an IabResult plus an Inventory. It passes both,
 * unchanged, to the fragment's applyPurchaseState, so the fragment need not implement
 * InventoryListener itself.
 */
package com.valvovex.user;

import com.valvovex.pay.IabResult;
import com.valvovex.pay.Inventory;
import com.valvovex.pay.InventoryListener;

final class ShoppingMallPayCallback implements InventoryListener {

    private final ShoppingMallFragment fragment;

    private ShoppingMallPayCallback(ShoppingMallFragment fragment) {
        this.fragment = fragment;
    }

    public static InventoryListener create(ShoppingMallFragment fragment) {
        return new ShoppingMallPayCallback(fragment);
    }

    @Override
    public void onInventoryQueried(IabResult result, Inventory inv) {
        fragment.applyPurchaseState(result, inv);
    }
}
