package com.valvovex.pay;

/** What the store reports for one SKU: its price (when its details were queried) and its purchase, if any. */
public class FeatureStatus {
    final String sku;
    /**
     * Null until the details are queried; "" when Play sent no price.
     */
    String price;
    BillingPurchase purchase;

    FeatureStatus(String sku) {
        this.sku = sku;
    }

    public String getPrice() {
        return price;
    }
}
