// Stand-in for the TikTok Business SDK's content-event constants (com.tiktok.appevents.contents),
// written for this project's callers.
package com.tiktok.appevents.contents;

public final class TTContentsEventConstants {
    private TTContentsEventConstants() {
    }

    public enum Currency {
        IDR
    }
}
