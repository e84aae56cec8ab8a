package com.torberio.scoop.ui.library

import com.torberio.scoop.ProgramStart

/**
 * Idles the main looper until [done] holds, for work on IO threads; fails after [seconds], telling
 * what [seen] shows then.
 */
fun idleUntil(seconds: Long = 20, seen: () -> Any? = { "" }, done: () -> Boolean) {
    ProgramStart.until(seconds, { seen() }, { done() })
}
