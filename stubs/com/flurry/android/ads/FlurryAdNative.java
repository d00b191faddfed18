package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Flurry Ads 6.x's FlurryAdNative (the SDK is not served by any registry). There is
 * no ad network here, so a fetch finds no ad: the listener is told of a FETCH error, and the ad has
 * no assets.
 */
public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public FlurryAdNative(Context context, String adSpace) {
    }

    public void setListener(FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, FlurryAdErrorType.FETCH, 0);
            }
        });
    }

    /**
     * Ignored here, so no impression or click is ever reported.
     */
    public void setTrackingView(View view) {
    }

    public boolean isVideoAd() {
        return false;
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
