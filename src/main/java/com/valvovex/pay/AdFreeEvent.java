package com.valvovex.pay;

/** Posted on the bus once the "ad_free" feature is unlocked; ad banners remove themselves. */
public class AdFreeEvent {
}
