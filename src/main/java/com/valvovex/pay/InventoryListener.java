/*
 * Gets BillingHelper's inventory result on the main thread; the inventory is null on failure.
 */
package com.valvovex.pay;

public interface InventoryListener {
    void onInventoryQueried(IabResult result, Inventory inventory);
}
