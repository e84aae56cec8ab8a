// Stand-in for the TikTok Business SDK's TTAddToCartEvent (com.tiktok.appevents.contents), written for
// this project's callers: starts the builder of a "AddToCart" content event.
package com.tiktok.appevents.contents;

public final class TTAddToCartEvent {
    private TTAddToCartEvent() {
    }

    public static TTContentsEvent.Builder newBuilder() {
        return new TTContentsEvent.Builder("AddToCart");
    }
}
