package unnamed

import com.telnetro.core.base.Length
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.view.ViewIncomingResponse
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.VisibleContentRectsOptions

/**
 * Each call sends one request on the VIEW channel and suspends until its response arrives. The
 * cast assumes the response type matches the request; any other type throws ClassCastException.
 */
internal class ViewRequestClient : BridgeInputHolder() {

    private val channelId: NativeBridgeChannelId = NativeBridgeChannelId.VIEW
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var bridge: ReaderViewImpl

    suspend fun fetchRectsForVisibleContent(
        version: Int,
        locator: SimpleLocatorData,
        options: VisibleContentRectsOptions,
    ): List<WebClientClientRect> {
        return (bridgeInput.send(ViewOutgoingRequest.FetchRectsForVisibleContent(version, locator, options), channelId).await() as ViewIncomingResponse.FetchRectsForVisibleContent).result
    }

    suspend fun setContentSelection(version: Int, locator: SimpleLocatorData): ViewIncomingResponse.SetContentSelection {
        return bridgeInput.send(ViewOutgoingRequest.SetContentSelection(version, locator), channelId).await() as ViewIncomingResponse.SetContentSelection
    }

    suspend fun scrollBy(offset: Length): ViewIncomingResponse.ScrollBy {
        return bridgeInput.send(ViewOutgoingRequest.ScrollBy(offset), channelId).await() as ViewIncomingResponse.ScrollBy
    }

    suspend fun fetchPositionFromLocator(locator: WebClientLocation): Double {
        return (bridgeInput.send(ViewOutgoingRequest.FetchPositionFromLocator(locator), channelId).await() as ViewIncomingResponse.FetchPositionFromLocator).position
    }

    /**
     * The locator is nullable, so a response may carry no locator for the given page index.
     */
    suspend fun fetchLocatorFromPageIndex(index: Int): WebClientLocation? {
        return (bridgeInput.send(ViewOutgoingRequest.FetchLocatorFromPageIndex(index), channelId).await() as ViewIncomingResponse.FetchLocatorFromPageIndex).locator
    }

    suspend fun fetchLocatorFromPosition(positionData: PageProgressionTimelinePositionData): WebClientLocation {
        return (bridgeInput.send(ViewOutgoingRequest.FetchLocatorFromPosition(positionData), channelId).await() as ViewIncomingResponse.FetchLocatorFromPosition).locator
    }

}
