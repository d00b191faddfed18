/*
 * Binds to Play's billing service and then serves two kinds of request through it. startSetup must
 * succeed first: checkBillingSupported stores the bound service and sets setupDone, and
 * launchPurchaseFlow and the inventory query check both before going further. A purchase runs in
 * two halves: launchPurchaseFlow saves the request code and listener, and handleActivityResult,
 * fed the fragment's result, matches them, verifies the signed data through BillingPurchase and
 * reports once. Inventory queries run on a worker thread and post back through a main-looper
 * Handler, which skips the listener once dispose has run. Every outcome reaches a listener as an
 * IabResult holding Play's code or a negative IABHELPER code.
 */
package com.valvovex.pay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.valvovex.base.BillingException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to Google Play's in-app billing service (version 3): binds to it, buys a SKU through the
 * purchase screen that Play hands back, and queries what the user owns and what the SKUs cost.
 * Purchases are accepted only with a valid signature for the app's public key. Listeners are called
 * on the main thread.
 */
public class BillingHelper {
    /**
     * Play's own response codes: 0 is what IabResult.isSuccess tests for. Code 3 is also used here
     * when the service cannot be bound or setup has not finished.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Codes for failures found on the device side rather than in Play's reply; each one is
     * negative.
     */
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    private static final String TAG = "BillingHelper";
    private static final String ITEM_TYPE_INAPP = "inapp";
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    private final Context context;
    private final String publicKey;
    /**
     * Carries inventory results back to the main thread, because queryInventory does its work on a
     * separate thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean debugLog;
    /**
     * Set only by a successful checkBillingSupported and cleared on disconnect and on dispose.
     * While it is false, purchases and queries refuse to run.
     */
    private boolean setupDone;
    /**
     * Once true it stays true, and it keeps setup and inventory callbacks from reaching listeners
     * after dispose.
     */
    private boolean disposed;
    private IInAppBillingService service;
    private ServiceConnection connection;

    /**
     * These two fields hold the one purchase in flight. handleActivityResult accepts only a result
     * with a matching request code and then clears the listener, so a second launch replaces both.
     */
    private int requestCode;
    private PurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, String base64PublicKey) {
        // The application context outlives any activity, so binding and unbinding use it rather
        // than the caller's context.
        this.context = context.getApplicationContext();
        this.publicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLog = enable;
    }

    public void startSetup(final SetupFinishedListener listener) {
        // The explicit package means only Play's billing service can answer this bind intent.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that arrives after dispose is ignored, so a disposed helper never
                // reports setup.
                if (!disposed) {
                    listener.onSetupFinished(checkBillingSupported(IInAppBillingService.Stub.asInterface(binder)));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing setupDone makes later purchases and queries fail with
                // BILLING_UNAVAILABLE until setup runs again.
                service = null;
                setupDone = false;
            }
        };
        // If no service handles the intent, or bindService returns false, the listener is told
        // synchronously and no connection is kept, so dispose has nothing to unbind.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()
                || !context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    private IabResult checkBillingSupported(IInAppBillingService bound) {
        if (bound == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
        }
        try {
            // Asks about API version 3 for in-app items. Any non-zero reply is passed on as the
            // result code, e.g. 3 when billing is unavailable.
            int response = bound.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return new IabResult(response, "Error checking for billing v3 support.");
            }
        } catch (RemoteException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
        }
        // The service is stored only after the support check passes, so a failed check leaves the
        // helper unusable.
        service = bound;
        setupDone = true;
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
    }

    public void dispose() {
        logDebug("Disposing.");
        if (connection != null) {
            try {
                // unbindService throws IllegalArgumentException for a connection that is not
                // bound; catching it lets dispose run more than once.
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                logDebug("Service was not bound.");
            }
        }
        // Clearing these fields makes later calls fail as not set up and drops any purchase
        // listener still waiting for a result.
        disposed = true;
        setupDone = false;
        connection = null;
        service = null;
        purchaseListener = null;
    }

    public void launchPurchaseFlow(Fragment fragment, String sku, int requestCode,
                                   PurchaseFinishedListener listener, String developerPayload) {
        // Without a finished setup the listener is answered at once with BILLING_UNAVAILABLE and
        // nothing is launched.
        if (!setupDone) {
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), null);
            return;
        }
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP,
                    developerPayload);
            // The code may be absent from the bundle, and getResponseCode reads that as OK.
            int response = getResponseCode(buyIntentBundle.get(RESPONSE_CODE));
            if (response != BILLING_RESPONSE_RESULT_OK) {
                listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Saved before the purchase screen starts, so handleActivityResult can match the
            // fragment's later result by this request code.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            // The result comes back to the fragment's onActivityResult, which has to hand it to
            // handleActivityResult.
            fragment.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(),
                    0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            // The listener stored above is dropped, because no result will come for a screen that
            // never started.
            purchaseListener = null;
            listener.onPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow"), null);
        }
    }

    /** Handles the purchase screen's result; false if it is not the result of a purchase started here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or arriving with no purchase pending, are left to the
        // caller; returning false tells it so.
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        PurchaseFinishedListener listener = purchaseListener;
        // Cleared before any callback, so a repeated result with the same code is not reported
        // twice.
        purchaseListener = null;
        if (data == null) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // The extras may be missing. A missing code counts as OK, and success then rests on
        // resultCode and the two data strings.
        int response = getResponseCode(data.getExtras() == null ? null : data.getExtras().get(RESPONSE_CODE));
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Success needs both the activity result and Play's code to be OK. For example, RESULT_OK
        // with code 7 falls to the second branch and is reported with code 7.
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || signature == null) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                        "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            try {
                // Malformed purchase JSON throws JSONException here, which is reported as
                // BAD_RESPONSE.
                BillingPurchase purchase = new BillingPurchase(purchaseData, signature, publicKey);
                if (!purchase.verifySignature()) {
                    // A purchase that fails verification is still handed to the listener, but with
                    // VERIFICATION_FAILED, so callers must check the result before unlocking
                    // anything.
                    listener.onPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED,
                            "Signature verification failed for sku " + purchase.sku), purchase);
                } else {
                    listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
                }
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(response, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // RESULT_CANCELED is reported as the user cancelling, whatever code Play sent.
            listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
        }
        return true;
    }

    public void queryInventoryAsync(InventoryListener listener) {
        queryInventory(false, null, listener);
    }

    /** Queries the owned SKUs (and, with querySkuDetails, the details of those and moreSkus) off the main thread. */
    public void queryInventory(final boolean querySkuDetails, final List<String> moreSkus,
                               final InventoryListener listener) {
        // Each call starts a new thread because the service calls block; queries running at the
        // same time are not coordinated.
        new Thread(() -> {
            IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
            Inventory inventory = null;
            try {
                inventory = queryInventory(querySkuDetails, moreSkus);
            } catch (BillingException e) {
                // Any failure inside the query arrives as a BillingException whose code becomes
                // the result, and the inventory then stays null.
                result = new IabResult(e.getCode(), e.getMessage());
            }
            final IabResult finalResult = result;
            final Inventory finalInventory = inventory;
            // The result is delivered on the main thread; if dispose ran in the meantime, the
            // listener is not called.
            handler.post(() -> {
                if (!disposed) {
                    listener.onInventoryQueried(finalResult, finalInventory);
                }
            });
        }, "BillingHelper").start();
    }

    private Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws BillingException {
        // The service is read once into a local, so a disconnect that clears the field mid-query
        // does not affect the calls below.
        IInAppBillingService bound = service;
        if (!setupDone || bound == null) {
            throw new BillingException("Billing is not set up.", BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE);
        }
        try {
            Inventory inventory = new Inventory();
            List<String> skus = new ArrayList<>();
            int response = queryPurchases(bound, inventory, skus);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new BillingException("Error refreshing inventory (querying owned items).", response);
            }
            // Details are asked for the owned SKUs plus moreSkus, without duplicates. For example,
            // owned [a] and moreSkus [a, b] query [a, b].
            if (querySkuDetails) {
                if (moreSkus != null) {
                    for (String sku : moreSkus) {
                        if (!skus.contains(sku)) {
                            skus.add(sku);
                        }
                    }
                }
                response = querySkuDetails(bound, inventory, skus);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new BillingException("Error refreshing inventory (querying prices of items).", response);
                }
            }
            return inventory;
        } catch (RemoteException e) {
            throw new BillingException("Remote exception while refreshing inventory.", IABHELPER_REMOTE_EXCEPTION);
        } catch (JSONException e) {
            throw new BillingException("Error parsing JSON response while refreshing inventory.", IABHELPER_BAD_RESPONSE);
        }
    }

    /**
     * Pages through getPurchases until Play returns no continuation token. Each verified purchase
     * goes into the inventory and its SKU into skus. A bad signature is logged and skipped while
     * the loop goes on, but the call then returns VERIFICATION_FAILED, which makes queryInventory
     * throw and discard the verified ones too.
     */
    private int queryPurchases(IInAppBillingService bound, Inventory inventory, List<String> skus)
            throws RemoteException, JSONException {
        boolean verificationFailed = false;
        String continuationToken = null;
        do {
            Bundle owned = bound.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, continuationToken);
            int response = getResponseCode(owned.get(RESPONSE_CODE));
            if (response != BILLING_RESPONSE_RESULT_OK) {
                return response;
            }
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are paired by index, so a missing list or a size mismatch is treated
            // as a bad response.
            if (data == null || signatures == null || data.size() != signatures.size()) {
                return IABHELPER_BAD_RESPONSE;
            }
            for (int i = 0; i < data.size(); i++) {
                BillingPurchase purchase = new BillingPurchase(data.get(i), signatures.get(i), publicKey);
                if (purchase.verifySignature()) {
                    inventory.status(purchase.sku).purchase = purchase;
                    skus.add(purchase.sku);
                } else {
                    logDebug("Purchase signature verification FAILED for sku " + purchase.sku);
                    verificationFailed = true;
                }
            }
            continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continuationToken));
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    private int querySkuDetails(IInAppBillingService bound, Inventory inventory, List<String> skus)
            throws RemoteException, JSONException {
        // With nothing owned and no extra SKUs there is nothing to ask Play, and the query counts
        // as successful.
        if (skus.isEmpty()) {
            return BILLING_RESPONSE_RESULT_OK;
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        Bundle details = bound.getSkuDetails(3, context.getPackageName(), ITEM_TYPE_INAPP, query);
        ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
        // Without a details list, an OK code is turned into BAD_RESPONSE, while a non-OK code is
        // passed on as it is.
        if (list == null) {
            int response = getResponseCode(details.get(RESPONSE_CODE));
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        for (String json : list) {
            JSONObject sku = new JSONObject(json);
            // Sets the price on the SKU's status, creating the status for a SKU that is not owned.
            // optString gives "" for a missing price, and that still counts as having details in
            // Inventory.getSkuDetails.
            inventory.status(sku.getString("productId")).price = sku.optString("price");
        }
        return BILLING_RESPONSE_RESULT_OK;
    }

    /** Play sends the response code as an Integer or a Long; no code at all means OK. */
    private static int getResponseCode(Object code) {
        if (code == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        // Any other type, such as a String, counts as a bad response.
        return IABHELPER_BAD_RESPONSE;
    }

    private void logDebug(String message) {
        if (debugLog) {
            Log.d(TAG, message);
        }
    }
}
