package com.valvovex.ad;

import rx.functions.Action1;

/**
 * Forwards every bus event to the banner, which ignores all but AdFreeEvent.
 */
final class AdEventAction implements Action1 {

    private final AdBanner adBanner;

    private AdEventAction(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    public static Action1 create(AdBanner adBanner) {
        return new AdEventAction(adBanner);
    }

    @Override
    public void call(Object event) {
        adBanner.onPurchaseEvent(event);
    }
}
