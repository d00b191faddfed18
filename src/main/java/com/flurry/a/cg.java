/*
 * Millennial Media request listener that only stores its cf owner.
 */
package com.flurry.a;

import com.millennialmedia.android.RequestListener;

final class cg implements RequestListener {

    final cf a;

    cg(cf owner) {
        this.a = owner;
    }

}
