// Stand-in for the TikTok Business SDK's entry class (com.tiktok.TikTokBusinessSdk, not served by
// any registry), written for this project's callers: records the identified user and the tracked
// events in memory and logs them; nothing is sent.
package com.tiktok;

import android.util.Log;

import com.tiktok.appevents.base.EventName;
import com.tiktok.appevents.base.TTBaseEvent;

import java.util.ArrayList;
import java.util.List;

public final class TikTokBusinessSdk {
    private static final String TAG = "TikTokBusinessSdk";
    private static final List<TTBaseEvent> trackedEvents = new ArrayList<>();
    private static String[] identity;

    private TikTokBusinessSdk() {
    }

    /** Called back when the SDK has started, or has failed to. */
    public interface TTInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static synchronized void identify(String externalId, String externalUserName, String phoneNumber,
            String email) {
        identity = new String[] {externalId, externalUserName, phoneNumber, email};
        Log.d(TAG, "identify " + externalId);
    }

    public static void trackTTEvent(EventName event) {
        trackTTEvent(new TTBaseEvent(event.toString()));
    }

    public static void trackTTEvent(TTBaseEvent event) {
        synchronized (TikTokBusinessSdk.class) {
            trackedEvents.add(event);
        }
        Log.d(TAG, "track " + event);
    }

    /** The events tracked so far, oldest first. */
    public static synchronized List<TTBaseEvent> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
