// Stand-in for the TikTok Business SDK's TTPurchaseEvent (com.tiktok.appevents.contents), written for
// this project's callers: starts the builder of a "Purchase" content event.
package com.tiktok.appevents.contents;

public final class TTPurchaseEvent {
    private TTPurchaseEvent() {
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder("Purchase");
    }
}
