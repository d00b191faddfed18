package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Play's in-app billing service (bound with the action
 * "com.android.vending.billing.InAppBillingService.BIND"). It answers unpaid: it sells nothing
 * (no SKU details; buying answers ITEM_UNAVAILABLE, so a purchase never completes) and owns
 * nothing, except what a test records with recordPurchase. It holds no Play private key, so its
 * purchases carry no signature.
 */
public class InAppBillingService extends Service {
    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_UNAVAILABLE = 4;
    private static final int RESULT_ITEM_ALREADY_OWNED = 7;

    /** Owned SKUs by package; kept in memory only. */
    private static final Map<String, Set<String>> owned = new HashMap<>();

    /** For tests only: records that the package's user owns the SKU. */
    public static synchronized void recordPurchase(String packageName, String sku) {
        Set<String> skus = owned.get(packageName);
        if (skus == null) {
            skus = new HashSet<>();
            owned.put(packageName, skus);
        }
        skus.add(sku);
    }

    private static synchronized ArrayList<String> ownedSkus(String packageName) {
        Set<String> skus = owned.get(packageName);
        return skus == null ? new ArrayList<String>() : new ArrayList<>(skus);
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return apiVersion >= 3 && "inapp".equals(type) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
            return result;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE",
                    ownedSkus(packageName).contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_ITEM_UNAVAILABLE);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            ArrayList<String> skus = ownedSkus(packageName);
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String sku : skus) {
                try {
                    data.add(new JSONObject().put("packageName", packageName).put("productId", sku)
                            .put("purchaseState", 0).put("developerPayload", "").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                signatures.add("");
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return result;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
