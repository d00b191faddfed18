package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Umeng Push 2.x's UMessage (the SDK is not served by any registry): a push message
 * read from its JSON payload; "extra" holds the sender's custom key/value pairs.
 */
public class UMessage {
    public Map<String, String> extra;

    public UMessage(JSONObject json) throws JSONException {
        // Only "extra" is read here; Umeng's UMessage also reads the message's other fields, such
        // as title and text.
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }
}
