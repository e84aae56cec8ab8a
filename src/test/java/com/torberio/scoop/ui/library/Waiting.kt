package com.torberio.scoop.ui.library

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Idles the main looper until [done] holds, for work on IO threads; fails after [seconds], telling
 * what [seen] shows then.
 */
fun idleUntil(seconds: Long = 20, seen: () -> Any? = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out; seen: ${seen()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
