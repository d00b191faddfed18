/*
 * Millennial Media request listener that only stores its cc owner.
 */
package com.flurry.a;

import com.millennialmedia.android.RequestListener;

final class cd implements RequestListener {

    final cc a;

    cd(cc owner) {
        this.a = owner;
    }

}
