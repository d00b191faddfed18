package com.valvovex.pay;

import java.util.HashMap;
import java.util.Map;

/** The SKUs owned by the user and the details of the SKUs queried, as the store reported them. */
public class Inventory {
    private final Map<String, FeatureStatus> features = new HashMap<>();

    /**
     * Created on first use, so a SKU's purchase and price share one entry.
     */
    FeatureStatus status(String sku) {
        FeatureStatus status = features.get(sku);
        if (status == null) {
            status = new FeatureStatus(sku);
            features.put(sku, status);
        }
        return status;
    }

    public boolean hasPurchase(String sku) {
        FeatureStatus status = features.get(sku);
        return status != null && status.purchase != null;
    }

    /** The owned SKU's status (with its price when its details are known), or null. */
    public FeatureStatus getPurchase(String sku) {
        return hasPurchase(sku) ? features.get(sku) : null;
    }

    /** The SKU's status when the store sent its details, or null. */
    public FeatureStatus getSkuDetails(String sku) {
        FeatureStatus status = features.get(sku);
        // A non-null price marks details as received, so an owned SKU whose details were not
        // queried gives null.
        return status != null && status.price != null ? status : null;
    }
}
