/*
 * Sends view requests to the native bridge as suspending calls. Each method builds a
 * ViewOutgoingRequest, sends it through the inherited bridgeInput on the VIEW channel, and awaits
 * the reply. It then casts the reply to the matching ViewIncomingResponse subtype and returns
 * either the whole response or one field of it.
 */
package unnamed

import com.telnetro.core.base.Length
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.view.ViewIncomingResponse
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.VisibleContentRectsOptions
import com.telnetro.readingsystem.base.VisibleContentRectsResultData

internal class ViewRequestClient : BridgeInputHolder() {

    val channelId: NativeBridgeChannelId = NativeBridgeChannelId.VIEW
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bridge: ReaderViewImpl

    suspend fun fetchRectsForVisibleContent(
        version: Int,
        locator: SimpleLocatorData?,
        options: VisibleContentRectsOptions,
    ): VisibleContentRectsResultData {
        // The cast is not checked first: a reply of any other response type throws
        // ClassCastException here, and the caller gets no result.
        return (bridgeInput.send(ViewOutgoingRequest.FetchRectsForVisibleContent(version, locator, options), channelId).await() as ViewIncomingResponse.FetchRectsForVisibleContent).result
    }

    /**
     * Returns the whole response, while the fetch methods unwrap a single field.
     */
    suspend fun setContentSelection(version: Int, locator: SimpleLocatorData): ViewIncomingResponse.SetContentSelection {
        return bridgeInput.send(ViewOutgoingRequest.SetContentSelection(version, locator), channelId).await() as ViewIncomingResponse.SetContentSelection
    }

    suspend fun scrollBy(offset: Length): ViewIncomingResponse.ScrollBy {
        return bridgeInput.send(ViewOutgoingRequest.ScrollBy(offset), channelId).await() as ViewIncomingResponse.ScrollBy
    }

    /**
     * Maps a web client location to a timeline position; fetchLocatorFromPosition performs the
     * lookup in the opposite direction.
     */
    suspend fun fetchPositionFromLocator(locator: WebClientLocation): PageProgressionTimelinePositionData {
        return (bridgeInput.send(ViewOutgoingRequest.FetchPositionFromLocator(locator), channelId).await() as ViewIncomingResponse.FetchPositionFromLocator).position
    }

    suspend fun fetchLocatorFromPageIndex(index: Int): SimpleLocatorData {
        return (bridgeInput.send(ViewOutgoingRequest.FetchLocatorFromPageIndex(index), channelId).await() as ViewIncomingResponse.FetchLocatorFromPageIndex).locator
    }

    suspend fun fetchLocatorFromPosition(positionData: PageProgressionTimelinePositionData): SimpleLocatorData {
        return (bridgeInput.send(ViewOutgoingRequest.FetchLocatorFromPosition(positionData), channelId).await() as ViewIncomingResponse.FetchLocatorFromPosition).locator
    }

}
