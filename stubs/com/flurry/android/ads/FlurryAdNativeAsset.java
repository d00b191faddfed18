package com.flurry.android.ads;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for Flurry Ads 6.x's FlurryAdNativeAsset (the SDK is not served by any registry): one
 * named value of a native ad; a text value goes into a TextView.
 */
public class FlurryAdNativeAsset {
    private final String value;

    FlurryAdNativeAsset(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void loadAssetIntoView(View view) {
        // Non-text views, such as images, stay empty.
        if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
