/*
 * Base for fragments that unlock features either through in-app billing or by exchanging score on
 * the server. onCreateView inflates the subclass layout and, when billing is available, creates
 * the helper and starts setup; SetupListener reports back to onSetupFinished, which registers a
 * purchases-updated receiver and marks billing ready. launchPurchase and exchangeItem start the
 * two buying paths, and small callback classes route their results into onPurchaseFinished,
 * onExchangeResult and onExchangeError, which unlock through AdvancedFeatures and notify the
 * subclass via onFeatureUnlocked. onDestroy unregisters the receiver and disposes the helper,
 * nulling it so late callbacks return early.
 */
package com.valvovex.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.analytics.AnalyticsTracker;
import com.valvovex.common.log.Logger;
import com.valvovex.common.log.SystemUtils;
import com.valvovex.event.EventBus;
import com.valvovex.event.Sentinel;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BillingCallbacks;
import com.valvovex.pay.BillingHelper;
import com.valvovex.pay.BillingPurchase;
import com.valvovex.pay.BuyItemDialog;
import com.valvovex.pay.BuyItemListener;
import com.valvovex.pay.IabResult;
import com.valvovex.pay.Inventory;
import com.valvovex.pay.InventoryListener;
import com.valvovex.pay.PurchaseFinishedListener;
import com.valvovex.pay.PurchaseReceiver;
import com.valvovex.server.InAppProductApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.user.LoginActivity;
import com.valvovex.user.ScoreActivity;
import com.valvovex.view.CustomDialog;
import com.valvovex.view.DialogBuilder;
import com.valvovex.view.DialogHelper;

import java.net.HttpURLConnection;
import java.util.HashMap;

import retrofit2.adapter.rxjava.HttpException;

public abstract class BasePayFragment extends BaseFragment implements BillingCallbacks {
    private static final String TAG = "BasePayFragment";

    /** Main helper instance. */
    public BillingHelper billingHelper;

    // Whether the helper is set up and ready to perform transactions
    protected boolean billingReady = false;
    /**
     * Set in onCreateView from whether in-app billing is available on the device; when false no
     * helper is created and billing stays not ready.
     */
    public boolean connected = false;

    /**
     * Created only after a successful setup, so onDestroy checks it for null before unregistering.
     */
    private PurchaseReceiver purchaseReceiver;
    /**
     * Cached so repeated calls for the same SKU reuse one dialog; a different SKU replaces it.
     */
    private BuyItemDialog buyItemDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();

        connected = SystemUtils.isInAppBillingAvailable(getActivity());
        if (connected) {
            // Create the helper, passing it our context and the public key to verify signatures with
            setupBilling();
        } else {
            setBillingReady(false);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * On the first call this builds the helper with the key from AdvancedFeatures and starts
     * asynchronous setup, whose result arrives at onSetupFinished; if a helper already exists it
     * is only disposed.
     */
    protected void setupBilling() {
        if (billingHelper != null) {
            billingHelper.dispose();
        } else {
            String key = AdvancedFeatures.getIabKey();
            billingHelper = new BillingHelper(getActivity(), key);

            // disable debug logging
            billingHelper.enableDebugLogging(false);

            Logger.debug(TAG, "Starting setup.");
            billingHelper.startSetup(SetupListener.create(this));
        }
    }

    // Listener that's called when we finish querying the items and subscriptions we own
    InventoryListener inventoryListener = InventoryCallback.create(this);

    /**
     * Billing becomes ready only when setup succeeded and the helper still exists; the helper is
     * null here if onDestroy ran before setup finished.
     */
    void onSetupFinished(IabResult result) {
        Logger.debug(TAG, "Setup finished.");

        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            setBillingReady(false);
        } else if (billingHelper == null) {
            setBillingReady(false);
        } else {
            // The receiver calls onBroadcastReceived when purchases change, which queries the
            // inventory again through inventoryListener.
            purchaseReceiver = new PurchaseReceiver(this);
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            getActivity().registerReceiver(purchaseReceiver, filter);

            setBillingReady(true);
        }
    }

    /**
     * The inventory is only logged; no feature is unlocked from it.
     */
    void onInventoryReceived(IabResult result, Inventory inventory) {
        logInventoryResult(result, inventory);
    }

    @Override
    public void onBroadcastReceived() {
        Logger.debug(TAG, "Received broadcast notification. Querying inventory.");
        billingHelper.queryInventoryAsync(inventoryListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // While the helper is null, super is not called either, so no result is handled at all.
        if (billingHelper != null) {
            // Pass on the activity result to the helper for handling
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Logger.debug("BasePayFragment", "onActivityResult handled by IABUtil.");
            }
        }
    }

    protected boolean verifyPurchase(BillingPurchase purchase) {
        purchase.verifySignature();
        return true;
    }

    /**
     * Does nothing until setup has succeeded; a new listener per call carries skuName so the
     * result unlocks that SKU.
     */
    public void launchPurchase(String skuName, int requestCode, String developerOrderId) {
        if (billingHelper != null && billingReady) {
            billingHelper.launchPurchaseFlow(this, skuName, requestCode,
                    createPurchaseListener(skuName), developerOrderId);
        }
    }

    protected PurchaseFinishedListener createPurchaseListener(String skuName) {
        return PurchaseCallback.create(this, skuName);
    }

    /**
     * Example: for SKU "x", a failure with response code 7 unlocks "x" just as a verified success
     * does, but only the success path records the "buy_successfully" event with sku "x".
     */
    void onPurchaseFinished(String skuName, IabResult result, BillingPurchase purchase) {
        Logger.debug(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
        if (billingHelper == null) {
            // 已经在销毁状态
            return;
        }

        if (result.isFailure()) {
            Logger.debug(TAG, "Error purchasing: " + result);
            // 7: item already owned
            if (result.getResponseCode() == 7) {
                AdvancedFeatures.getInstance().unlockFeature(skuName);
                onFeatureUnlocked(skuName);
            }
        } else if (!verifyPurchase(purchase)) {
            Logger.debug(TAG, "Error purchasing. Authenticity verification failed.");
        } else {
            Logger.debug(TAG, "Purchase successful.");
            AdvancedFeatures.getInstance().unlockFeature(skuName);
            onFeatureUnlocked(skuName);

            HashMap<String, String> params = new HashMap<>();
            params.put("sku", skuName);
            AnalyticsTracker.trackEvent(getContext(), "buy_successfully", params);
        }
    }

    protected abstract void onFeatureUnlocked(String skuName);

    /**
     * Called with false when billing is unavailable or setup fails and with true after setup;
     * subclasses can override it to update their views.
     */
    protected void setBillingReady(boolean ready) {
        billingReady = ready;
    }

    protected void logInventoryResult(IabResult result, Inventory inventory) {
        Logger.debug(TAG, "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (billingHelper == null) {
            return;
        }

        // Is it a failure?
        if (result.isFailure()) {
            Logger.debug(TAG, "Failed to query inventory: " + result);
            return;
        }

        Logger.debug(TAG, "Query inventory was successful.");
    }

    @Override
    public void onDestroy()
    {
        // The receiver exists only if setup succeeded, hence the guard.
        if (purchaseReceiver != null) {
            getActivity().unregisterReceiver(purchaseReceiver);
        }

        Logger.debug(TAG, "Destroying helper.");
        if (billingHelper != null) {
            billingHelper.dispose();
            // With the helper null, later callbacks see it: onPurchaseFinished and
            // logInventoryResult return early and onSetupFinished leaves billing not ready.
            billingHelper = null;
        }

        super.onDestroy();
    }

    public void showBuyDialog(String skuName, BuyItemListener listener) {
        // For the same SKU the existing dialog, with the listener it was built with, is shown
        // again.
        if (buyItemDialog == null || !skuName.equals(buyItemDialog.getSku())) {
            buyItemDialog = new BuyItemDialog(getActivity(), billingHelper, skuName, listener);
        }
        buyItemDialog.show();
    }

    /**
     * Without login only the login prompt appears. Otherwise the chain looks up the product id on
     * an IO thread, exchanges it through ExchangeMapper and delivers the result on the main thread
     * to onExchangeResult or onExchangeError.
     */
    public void exchangeItem(String skuName, int count) {
        if (!LauncherApplication.getInstance().isLoggedIn()) {
            // 没有登录
            showLoginPrompt(false);
        } else {
            Subscription subscription = InAppProductApi.findProductId(skuName)
                    .subscribeOn(Schedulers.io())
                    .flatMap(ExchangeMapper.create("", count))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(DismissLoadingAction.getInstance())
                    .subscribe(
                            ExchangeSuccessCallback.create(this, skuName),
                            ErrorCallback.create(this));
            // The progress dialog is dismissed when the chain terminates either way; cancelling it
            // unsubscribes the chain so no result callback runs afterwards.
            DialogHelper.showProgress(getActivity(), null, true, CancelListener.create(subscription));
        }
    }

    /**
     * A null result means the product id lookup gave -1 (see ExchangeMapper); a result with
     * isSuccess false shows the server message with a button to the score screen.
     */
    void onExchangeResult(String skuName, ApiResult result) {
        if (result == null) {
            DialogHelper.showMessage(getActivity(), R.string.exchange_failed);
        } else if (result.isSuccess) {
            AdvancedFeatures.getInstance().unlockFeature(skuName);
            onFeatureUnlocked(skuName);
            // the score changed on the server: the personal centre loads the profile again
            EventBus.getInstance().post(new Sentinel());

            HashMap<String, String> params = new HashMap<>();
            params.put("sku", skuName);
            AnalyticsTracker.trackEvent(getContext(), "exchange_successfully", params);
            DialogHelper.showMessage(getActivity(), R.string.exchange_success);
        } else {
            String message = result.message;
            showErrorDialog(message);
        }
    }

    /**
     * Only HTTP 401 is acted on, by asking the user to log in; for any other error the user sees
     * only the progress dialog close.
     */
    void onExchangeError(Throwable error) {
        if (error instanceof HttpException) {
            HttpException httpError = (HttpException) error;
            int code = httpError.code();
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                showLoginPrompt(false);
                return;
            }
        }
    }

    /**
     * An empty or null server message falls back to the no-score text, since the dialog offers to
     * open the score screen.
     */
    protected void showErrorDialog(String message) {
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.exchange_failed_no_score);
        }
        new DialogBuilder(getActivity()).setMessage(message)
                .setNegativeButton(R.string.btn_cancel, null)
                .setPositiveButton(R.string.title_activity_score, OpenScoreListener.create(this))
                .show();
    }

    void openScoreScreen(CustomDialog dialog) {
        dialog.dismiss();
        ScoreActivity.start(getActivity());
    }

    /**
     * When the flag is true, confirming login also finishes the host activity after the login
     * screen is started.
     */
    protected void showLoginPrompt(boolean termianteOnConfirm) {
        new DialogBuilder(getActivity()).setMessage(R.string.remind_login_buy)
                .setPositiveButton(R.string.btn_login, ConfirmDialogListener.create(this, termianteOnConfirm))
                .setNegativeButton(R.string.btn_login_later, null)
                .show();
    }

    void loginThenFinish(boolean termianteOnConfirm, CustomDialog dialog) {
        dialog.dismiss();
        LoginActivity.start(this);
        if (termianteOnConfirm) {
            getActivity().finish();
        }
    }
}
