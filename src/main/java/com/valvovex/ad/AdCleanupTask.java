/*
 * A Runnable that AdBanner.scheduleRemoveAd posts to the UI thread; it calls removeAdView on that
 * banner.
 */
package com.valvovex.ad;

final class AdCleanupTask implements Runnable {
    private final AdBanner adBanner;

    private AdCleanupTask(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    public static Runnable create(AdBanner adBanner) {
        return new AdCleanupTask(adBanner);
    }

    @Override
    public void run() {
        adBanner.removeAdView();
    }
}
