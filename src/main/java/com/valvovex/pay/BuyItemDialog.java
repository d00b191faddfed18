/*
 * Shows a dialog for one SKU and fills it in as two answers arrive: the price from a billing
 * inventory query, and the name, description and score from the server. The buttons only report
 * clicks to the BuyItemListener, which does the buying or exchanging. The exchange button stays
 * disabled until the server returns a product, and a failed lookup disables it again.
 */
package com.valvovex.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.valvovex.R;
import com.valvovex.server.InAppProductApi;
import com.valvovex.view.AdvancedFeatureView;

import java.util.Collections;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Offers one feature: buy it through billing (only while a billing helper exists; the price shows
 * once the store tells it) or exchange score for it (once the server tells its score).
 */
public class BuyItemDialog extends Dialog {
    private final BillingHelper billingHelper;
    private final String sku;
    private final BuyItemListener listener;
    private final AdvancedFeatureView featureView;
    private Subscription scoreSubscription;

    public BuyItemDialog(Context context, BillingHelper billingHelper, String sku, BuyItemListener listener) {
        super(context);
        this.billingHelper = billingHelper;
        this.sku = sku;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        featureView = (AdvancedFeatureView) LayoutInflater.from(context).inflate(R.layout.item_mall_feature, null);
        setContentView(featureView);
        featureView.setTitle(R.string.unlock_feature);
        // Exchange stays off until the server lookup in onStart returns a product.
        featureView.disableExchangeButton();
        // With no billing helper the price is cleared and the buy button gets no click listener.
        if (billingHelper == null) {
            featureView.setPrice(null);
        } else {
            featureView.setOnBuyClickListener(v -> listener.onBuyClicked(this, sku));
        }
    }

    public String getSku() {
        return sku;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (billingHelper != null) {
            // Each start queries the inventory with this SKU's details. The price is set only when
            // the query succeeds and the store returned details for the SKU.
            billingHelper.queryInventory(true, Collections.singletonList(sku), (result, inventory) -> {
                if (result.isSuccess() && inventory.getSkuDetails(sku) != null) {
                    featureView.setPrice(inventory.getSkuDetails(sku).getPrice());
                }
            });
        }
        scoreSubscription = InAppProductApi.findProductScore(sku)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    if (product != null) {
                        featureView.setTitle(product.name);
                        featureView.setDescription(product.desc);
                        featureView.setScore(product.score);
                        featureView.enableExchangeButton();
                        featureView.setOnExchangeClickListener(v -> listener.onExchangeClicked(this, product.score));
                    }
                }, error -> featureView.disableExchangeButton());
    }

    @Override
    protected void onStop() {
        // Ends the server lookup when the dialog stops; onStart begins a new one the next time it
        // is shown.
        scoreSubscription.unsubscribe();
        super.onStop();
    }
}
