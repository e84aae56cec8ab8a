/*
 * Wraps request and response calls over the native bridge's content position timeline channel,
 * converting between timeline positions, locators and web client locations for a layout. Each
 * method follows one pattern: it builds the matching outgoing request and sends it on
 * CONTENT_POSITION_TIMELINE through the inherited bridgeInput. It then suspends on await, casts
 * the reply to the incoming response type of the same name and returns one of its fields. A reply
 * of any other type makes the cast throw ClassCastException, and no method catches it.
 */
package unnamed

import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.contentpositiontimeline.ContentPositionTimelineIncomingResponse
import com.telnetro.nativebridge.message.contentpositiontimeline.ContentPositionTimelineOutgoingRequest

class ContentPositionTimelineClient : BridgeInputHolder() {
    /**
     * Sends the start and end positions with the layout id and returns the locator from the reply.
     */
    suspend fun fetchLocatorAsRange(timelineStartPosition: Int, timelineEndPosition: Int, layoutId: Int) =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.FetchLocatorAsRange(
                timelineStartPosition,
                timelineEndPosition,
                layoutId
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.FetchLocatorAsRange).locator

    /**
     * Single-position form of the request above; returns the reply's locator.
     */
    suspend fun fetchLocator(timelinePosition: Int, layoutId: Int) =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.FetchLocator(
                timelinePosition,
                layoutId
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.FetchLocator).locator

    /**
     * Maps one web client location in the given layout to an Int timeline position.
     */
    suspend fun fetchTimelinePosition(layoutId: Int, webClientLocation: WebClientLocation): Int =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.FetchTimelinePosition(
                layoutId,
                webClientLocation
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.FetchTimelinePosition).timelinePosition

    /**
     * Batch form that sends the whole list in one request and returns the reply's items.
     */
    suspend fun fetchTimelinePositions(layoutId: Int, webClientLocations: ArrayList<WebClientLocation>) =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.FetchTimelinePositions(
                layoutId,
                webClientLocations
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.FetchTimelinePositions).items

    /**
     * Returns the reply's timelineRange for one location instead of a single position.
     */
    suspend fun fetchTimelineRange(layoutId: Int, webClientLocation: WebClientLocation) =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.FetchTimelineRange(
                layoutId,
                webClientLocation
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.FetchTimelineRange).timelineRange

    /**
     * Returns the Boolean result of an IntersectsLocator request built from the initial position
     * and the location.
     */
    suspend fun intersectsLocator(initialTimelinePosition: Int, webClientLocation: WebClientLocation): Boolean =
        (bridgeInput.send(
            ContentPositionTimelineOutgoingRequest.IntersectsLocator(
                initialTimelinePosition,
                webClientLocation
            ),
            NativeBridgeChannelId.CONTENT_POSITION_TIMELINE
        ).await() as ContentPositionTimelineIncomingResponse.IntersectsLocator).result

}
