/*
 * Inventory query listener that forwards the result and inventory to
 * BasePayFragment.onInventoryReceived; the fragment holds one instance and reuses it for each
 * query started by a purchases-updated broadcast.
 */
package com.valvovex.base;

import com.valvovex.pay.IabResult;
import com.valvovex.pay.Inventory;
import com.valvovex.pay.InventoryListener;

final class InventoryCallback implements InventoryListener {
    private final BasePayFragment fragment;

    private InventoryCallback(BasePayFragment fragment) {
        this.fragment = fragment;
    }

    public static InventoryListener create(BasePayFragment fragment) {
        return new InventoryCallback(fragment);
    }

    @Override
    public void onInventoryQueried(IabResult result, Inventory inventory) {
        fragment.onInventoryReceived(result, inventory);
    }
}
