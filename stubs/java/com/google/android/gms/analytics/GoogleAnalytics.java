// Stand-in for Google Analytics for Android (com.google.android.gms.analytics, play-services-analytics,
// which no registry serves complete), written for this project's callers: hands out Trackers that
// keep and log the hits sent to them; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** A tracker for the property with this tracking id. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** A tracker configured by an XML resource; the resource name stands for its tracking id. */
    public Tracker newTracker(int configResId) {
        String name = "xml/" + configResId;
        if (context != null) {
            try {
                name = context.getResources().getResourceEntryName(configResId);
            } catch (RuntimeException ignored) {
                // Unknown resource: keep the numeric name.
            }
        }
        return newTracker(name);
    }
}
