// Stand-in for the TikTok Business SDK's TTViewContentEvent (com.tiktok.appevents.contents), written for
// this project's callers: starts the builder of a "ViewContent" content event.
package com.tiktok.appevents.contents;

public final class TTViewContentEvent {
    private TTViewContentEvent() {
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder("ViewContent");
    }
}
