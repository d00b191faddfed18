package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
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

    /** SKUs the user owns; kept in memory only. */
    private final Set<String> owned = new HashSet<>();

    /** For tests only: records that the user owns the SKU. */
    public synchronized void recordPurchase(String sku) {
        owned.add(sku);
    }

    private synchronized ArrayList<String> ownedSkus() {
        return new ArrayList<>(owned);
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
                    ownedSkus().contains(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_ITEM_UNAVAILABLE);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // type is ignored: owned SKUs are listed even for "subs", where Play lists only
            // purchases of the type asked.
            ArrayList<String> skus = ownedSkus();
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
