/*
 * InMobi interstitial listener that only stores the bz instance passed in.
 */
package com.flurry.a;

import com.inmobi.monetization.IMInterstitialListener;

final class ca implements IMInterstitialListener {

    final bz a;

    ca(bz owner) {
        this.a = owner;
    }

}
