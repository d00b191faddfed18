package com.inmobi.monetization;

/**
 * Stand-in for InMobi 4.x's IMInterstitialListener (the SDK is not served by any registry). Empty:
 * its implementers in the Flurry SDK fragments declare no methods.
 */
public interface IMInterstitialListener {
}
