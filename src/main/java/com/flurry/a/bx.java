/*
 * InMobi banner listener that only stores the bw instance passed in.
 */
package com.flurry.a;

import com.inmobi.monetization.IMBannerListener;

final class bx implements IMBannerListener {

    final bw a;

    bx(bw owner) {
        this.a = owner;
    }

}
