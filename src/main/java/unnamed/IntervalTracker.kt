/*
 * Keeps intervals in a Compose MutableVector; each Interval rejects a negative start or an end
 * before its start on construction.
 */
package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Holds a list of start/end index intervals.
 */
internal class IntervalTracker {
    private val intervals = mutableVectorOf<Interval>()

    private data class Interval(val start: Int, val end: Int) {
        init {
            require(start >= 0) { "negative start index" }
            require(end >= start) { "end index greater than start" }
        }
    }
}
