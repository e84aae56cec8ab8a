/*
 * Drains queued trackpad scroll events into one scroll scope until an event marked last arrives.
 * The event already in latestEvent is dispatched first. Each later round receives one event,
 * merges in whatever sumOrNull takes from the channel, passes the received event and any pending
 * sum to trackVelocity, and dispatches the combined delta after direction and axis mapping.
 * latestEvent must always hold a ScrollEvent, or the casts fail.
 */
package unnamed

import unnamed.TrackpadScrollDispatcher.ScrollEvent

internal class ChannelCollectorLambda(
    private val dispatcher: TrackpadScrollDispatcher,
    private val scrollLogic: ScrollLogic,
    private val latestEvent: ValueRef,
) {
    suspend operator fun invoke(scope: TrackpadScrollScope) {
        dispatcher.dispatchTrackpadScroll(
            scope,
            scrollLogic.toAxisOffset(scrollLogic.applyDirection((latestEvent.value as ScrollEvent).delta))
        )
        // Keep receiving and dispatching queued events until the last one has been handled
        while (!(latestEvent.value as ScrollEvent).isLast) {
            latestEvent.value = busyReceive(dispatcher.channel)
            dispatcher.trackVelocity(latestEvent.value as ScrollEvent)
            val pending = dispatcher.sumOrNull(dispatcher.channel)
            if (pending != null) {
                dispatcher.trackVelocity(pending)
                latestEvent.value = (latestEvent.value as ScrollEvent).merge(pending)
            }
            dispatcher.dispatchTrackpadScroll(
                scope,
                scrollLogic.toAxisOffset(scrollLogic.applyDirection((latestEvent.value as ScrollEvent).delta))
            )
        }
    }
}
