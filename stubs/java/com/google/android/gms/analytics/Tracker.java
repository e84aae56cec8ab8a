// Stand-in for Google Analytics for Android's Tracker (com.google.android.gms.analytics), written
// for this project's callers: merges its own fields into each hit and logs it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    private static final String TAG = "GATracker";

    private final Map<String, String> fields = new LinkedHashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /** Sets a field that every later hit of this tracker carries. A null value removes it. */
    public synchronized void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    /** Sends a hit built by HitBuilders: the tracker's fields, then the hit's own. */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new LinkedHashMap<>(fields);
            if (params != null) {
                hit.putAll(params);
            }
        }
        Log.d(TAG, "hit " + hit);
    }
}
