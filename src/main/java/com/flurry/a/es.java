/*
 * Gets the device's default web user agent. It uses WebSettings.getDefaultUserAgent on API 17 and
 * above, and otherwise builds a new WebView and reads its settings. A null context gives null.
 */
package com.flurry.a;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class es {
    public static String a(Context context) {
        if (context == null) {
            return null;
        }
        String userAgentString = b(context);
        // An empty result is treated like a missing one, so below API 17 this always falls back to
        // the WebView.
        if (TextUtils.isEmpty(userAgentString)) {
            return c(context);
        }
        return userAgentString;
    }

    @TargetApi(17)
    static String b(Context context) {
        // Below API 17 this returns null, which makes a() use c().
        if (context != null && Build.VERSION.SDK_INT >= 17) {
            return WebSettings.getDefaultUserAgent(context);
        }
        return null;
    }

    static String c(Context context) {
        return context == null ? null : new WebView(context).getSettings().getUserAgentString();
    }
}
