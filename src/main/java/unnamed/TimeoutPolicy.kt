/*
 * Maps a base timeout and three false-by-default flags to a recommended timeout in milliseconds.
 */
package unnamed

interface TimeoutPolicy {
    fun calculateRecommendedTimeoutMillis(
        baseTimeoutMs: Long,
        isScrollIgnited: Boolean = false,
        isFocusedChild: Boolean = false,
        isScrollAnimation: Boolean = false
    ): Long
}
