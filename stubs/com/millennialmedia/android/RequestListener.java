package com.millennialmedia.android;

/**
 * Stand-in for Millennial Media 5.x's RequestListener (the SDK is not served by any registry).
 * Empty: its implementers in the Flurry SDK fragments declare no methods.
 */
public interface RequestListener {
}
