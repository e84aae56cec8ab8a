/*
 * Asks the native bridge, on the resource-provider channel, for information about a zip archive
 * identified by resource id and handle. It suspends until the reply arrives and returns the
 * archive information taken from that reply.
 */
package unnamed

import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.resourceproviderchannel.ResourceProviderIncomingResponse
import com.telnetro.nativebridge.message.resourceproviderchannel.ResourceProviderOutgoingRequest

class ZipArchiveInfoFetcher : BridgeInputHolder() {
    val channelId: NativeBridgeChannelId = NativeBridgeChannelId.RESOURCE_PROVIDER

    /**
     * The awaited reply is cast to the FetchZipArchiveInformation response, so a reply of any
     * other type throws ClassCastException.
     */
    suspend fun fetchZipArchiveInformation(
        resourceId: Int,
        archiveHandle: Long,
        options: ZipResourceProviderOptions,
    ) = (bridgeInput.sendRequest(
            ResourceProviderOutgoingRequest.FetchZipArchiveInformation(
                resourceId,
                archiveHandle,
                options,
            ),
            channelId
        ).await() as ResourceProviderIncomingResponse.FetchZipArchiveInformation).zipArchiveInformation
}
