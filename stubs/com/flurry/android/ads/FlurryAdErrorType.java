package com.flurry.android.ads;

/** Stand-in for Flurry Ads 6.x's FlurryAdErrorType (the SDK is not served by any registry). */
public enum FlurryAdErrorType {
    FETCH, RENDER, CLICK
}
