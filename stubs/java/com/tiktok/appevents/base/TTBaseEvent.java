// Stand-in for the TikTok Business SDK's event type (com.tiktok.appevents.base), written for this
// project's callers: an event name with its properties.
package com.tiktok.appevents.base;

import org.json.JSONObject;

public class TTBaseEvent {
    private final String eventName;
    private final JSONObject properties;

    public TTBaseEvent(String eventName, JSONObject properties) {
        this.eventName = eventName;
        this.properties = properties;
    }

    @Override
    public String toString() {
        return eventName + " " + properties;
    }
}
