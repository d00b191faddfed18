package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services Ads' AdListener (play-services-ads is not served by Maven
 * Central): told when the AdView has its (placeholder) ad.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
