package com.valvovex.ad;

import c.c.b_2;

/**
 * Forwards every bus event to the banner, which ignores all but AdFreeEvent.
 */
final class AdEventAction implements b_2 {

    private final AdBanner adBanner;

    private AdEventAction(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    public static b_2 create(AdBanner adBanner) {
        return new AdEventAction(adBanner);
    }

    @Override
    public void call(Object event) {
        adBanner.onPurchaseEvent(event);
    }
}
