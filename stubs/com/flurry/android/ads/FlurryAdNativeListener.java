package com.flurry.android.ads;

/** Stand-in for Flurry Ads 6.x's FlurryAdNativeListener (the SDK is not served by any registry). */
public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative ad);

    void onError(FlurryAdNative ad, FlurryAdErrorType type, int errorCode);

    void onShowFullscreen(FlurryAdNative ad);

    void onCloseFullscreen(FlurryAdNative ad);

    void onAppExit(FlurryAdNative ad);

    void onClicked(FlurryAdNative ad);

    void onImpressionLogged(FlurryAdNative ad);

    void onExpanded(FlurryAdNative ad);

    void onCollapsed(FlurryAdNative ad);
}
