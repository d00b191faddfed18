package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services Analytics' Tracker (play-services-analytics is not served by
 * Maven Central): reads its tracking id from the configuration XML, keeps the screen name and
 * writes each hit to the log instead of sending it.
 */
public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker(Context context, int configResId) {
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only ga_trackingId is read; other settings in the XML are ignored.
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    params.put("&tid", parser.nextText());
                }
            }
        } catch (Exception e) {
            Log.w("Tracker", "unreadable tracker configuration", e);
        }
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(hit);
        Log.d("Tracker", "hit " + all);
    }
}
