/*
 * Packs the request parameters, context and both callbacks into an ap, then starts it as a bu task
 * carrying i. When the context or either callback is null, nothing happens.
 */
package com.flurry.a;

import android.content.Context;

import java.util.Map;

public class ei {
    public static void a(ar requestParams, Map<String, String> additionalParams, Context context, oc onInitListener, ah onFinished, int i) {
        if (!(context == null || onInitListener == null || onFinished == null)) {
            ap requestData = new ap(requestParams, additionalParams, context, onInitListener, onFinished);
            bu requestTask = new bu();
            requestTask.a = requestData;
            requestTask.b = i;
            requestTask.b();
        }
    }
}
