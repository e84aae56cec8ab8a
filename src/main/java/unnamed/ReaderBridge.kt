/*
 * Each method makes one round trip. It builds the matching SyncMediaOutgoingRequest with the
 * timeline id, sends it through the inherited bridgeInput on channelId, suspends on await, casts
 * the reply to the matching SyncMediaIncomingResponse subtype and returns that reply's single data
 * field. bridgeInput must be assigned before the first call; ReadingSystemEngineImpl does this in
 * its init block.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.syncmedia.SyncMediaIncomingResponse
import com.telnetro.nativebridge.message.syncmedia.SyncMediaOutgoingRequest
import com.telnetro.readingsystem.base.SyncMediaTimelineData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData

/**
 * Bridge for the sync-media timeline channel: the queries of a [TelnetroSyncMediaTimeline], each
 * sent with the timeline's id and answered by the web client that holds the timeline.
 */
class ReaderBridge : BridgeInputHolder() {
    /**
     * All three requests name this one channel when they are sent.
     */
    val channelId: NativeBridgeChannelId = NativeBridgeChannelId.SYNC_MEDIA_TIMELINE

    /**
     * The reply is cast rather than checked, so a response of any other type throws
     * ClassCastException here instead of returning a value.
     */
    suspend fun fetchTimelineRange(timelineId: Int, locator: SimpleLocatorData): SyncMediaTimelineRangeData =
        (bridgeInput.send(SyncMediaOutgoingRequest.FetchTimelineRange(timelineId, locator), channelId)
            .await() as SyncMediaIncomingResponse.FetchTimelineRange).timelineRangeData

    suspend fun fetchTimelinePosition(timelineId: Int, location: WebClientLocation): SyncMediaTimelinePositionData =
        (bridgeInput.send(SyncMediaOutgoingRequest.FetchTimelinePosition(timelineId, location), channelId)
            .await() as SyncMediaIncomingResponse.FetchTimelinePosition).timelinePositionData

    /**
     * Takes a position in the form fetchTimelinePosition returns and asks the web client for the
     * locator at that point.
     */
    suspend fun fetchLocator(timelineId: Int, position: SyncMediaTimelinePositionData): SimpleLocatorData =
        (bridgeInput.send(SyncMediaOutgoingRequest.FetchLocator(timelineId, position), channelId)
            .await() as SyncMediaIncomingResponse.FetchLocator).locator
}
