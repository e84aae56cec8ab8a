/*
 * Suspends on the owner's timeline position fetch, passing null.
 */
package unnamed

class TimelinePositionContinuation(
	val owner: PublicationTimeline
) {

	suspend fun resume(): Any? = owner.fetchTimelinePosition(null)
}
