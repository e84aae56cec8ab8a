// Stand-in for the TikTok Business SDK's standard event names (com.tiktok.appevents.base.EventName),
// written for this project's callers.
package com.tiktok.appevents.base;

public enum EventName {
    REGISTRATION("Registration");

    private final String eventName;

    EventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
