/*
 * Loads a banner ad into an AdView and takes the view out of its layout once ad-free mode is on,
 * either at start or when an AdFreeEvent arrives later. attach must run first, because
 * scheduleRemoveAd uses the activity it stores and destroy uses the subscription it creates. Bus
 * events pass through AdEventAction to onPurchaseEvent, which posts an AdCleanupTask to the UI
 * thread, which in turn calls removeAdView.
 */
package com.valvovex.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import rx.Subscription;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valvovex.pay.AdFreeEvent;
import com.valvovex.pay.AdvancedFeatures;

/**
 * Wraps a banner AdView: loads an ad into it and removes it from the view hierarchy
 * once the ad-free feature is enabled.
 */
public class AdBanner {

    protected AdView adView;
    protected Activity activity;
    protected Subscription subscription;

    protected String adUnitId;

    public AdBanner(AdView adView) {
        this(adView, null);
    }

    public AdBanner(AdView adView, String adUnitId) {
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    public void attach(Activity activity) {
        this.activity = activity;
        // Every bus event of any type is passed through AdEventAction to onPurchaseEvent; the
        // Subscription is kept so destroy can end it.
        this.subscription = AdvancedFeatures.getInstance().getRxBus().observeWith(AdEventAction.create(this));
    }

    void onPurchaseEvent(Object event) {
        if(event instanceof AdFreeEvent) {
            scheduleRemoveAd();
        }
    }

    public void start() {
        loadAd();
    }

    public void resume() {
        if(adView != null) {
            adView.resume();
        }
    }

    public void pause() {
        if(adView != null) {
            adView.pause();
        }
    }

    public void destroy() {

        // Unsubscribing first stops any later bus event from scheduling a removal after teardown.
        subscription.unsubscribe();

        if(adView != null) {
            adView.destroy();
        }

        activity = null;
    }

    /**
     * Requests an ad unless the ad-free feature is enabled.
     * Returns true if an ad request was made.
     */
    private boolean loadAd() {

        boolean adLoaded = false;

        if(adView != null) {

            // When ad-free is already on, the view is removed and the method returns false.
            if(AdvancedFeatures.getInstance().isAdFreeEnable()) {
                scheduleRemoveAd();

            } else {
                // The view stays hidden until onAdLoaded makes it visible, so an empty banner
                // takes no space.
                adView.setVisibility(View.GONE);
                // With the one-argument constructor adUnitId is null, so the unit id already set
                // on the view is kept.
                if(!TextUtils.isEmpty(adUnitId)) {
                    adView.setAdUnitId(adUnitId);
                }

                AdRequest adRequest = new AdRequest.Builder()
                        .build();

                adView.loadAd(adRequest);

                // show the view once the ad has been loaded
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adView.setVisibility(View.VISIBLE);
                    }
                });
                // The flag is true once the request is issued, not once an ad arrives.
                adLoaded = true;
            }
        }
        return adLoaded;
    }

    public void scheduleRemoveAd() {
        // removeAdView changes the view hierarchy, so it is posted to the UI thread.
        activity.runOnUiThread(AdCleanupTask.create(this));
    }

    void removeAdView() {

        // remove ad view from view hierarchy
        if(adView != null) {
            adView.removeCallbacks(null);
            adView.destroy();
            ((ViewGroup)adView.getParent()).removeView(adView);
            // Nulling adView turns later resume, pause, destroy and removeAdView calls into
            // no-ops.
            adView = null;
        }
    }

}
