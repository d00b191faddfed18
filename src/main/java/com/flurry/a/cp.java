/*
 * Lists five ad kinds: legacy, banner, interstitial, stream and native.
 */
package com.flurry.a;

public enum cp {
    LEGACY,
    BANNER,
    INTERSTITIAL,
    STREAM,
    NATIVE
}
