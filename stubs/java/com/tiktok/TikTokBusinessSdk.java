// Stand-in for the TikTok Business SDK's entry class (com.tiktok.TikTokBusinessSdk, not served by
// any registry), written for this project's callers: logs the tracked events; nothing is sent.
package com.tiktok;

import android.util.Log;

import com.tiktok.appevents.base.TTBaseEvent;

public final class TikTokBusinessSdk {
    private static final String TAG = "TikTokBusinessSdk";

    private TikTokBusinessSdk() {
    }

    public static void trackTTEvent(TTBaseEvent event) {
        Log.d(TAG, "track " + event);
    }
}
