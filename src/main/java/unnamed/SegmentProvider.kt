/*
 * Declares getSegment, which takes start, end, a destination and a startWithMove flag that
 * defaults to true.
 */
package unnamed

interface SegmentProvider {
    fun getSegment(start: Float, end: Float, dst: PathExtensions, startWithMove: Boolean = true): Boolean
}
