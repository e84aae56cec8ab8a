package unnamed

import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.search.SearchIncomingResponse
import com.telnetro.nativebridge.message.search.SearchOutgoingRequest
import com.telnetro.readingsystem.base.SearchResultItem

/**
 * Bridge for the reader-document search channel: search queries, search agents and result
 * iterators send their notifications through it, and an iterator fetches its items with it.
 */
class AuthSession : BridgeInputHolder() {
    @JvmField
    val target: NativeBridgeChannelId = NativeBridgeChannelId.READER_DOCUMENT_SEARCH
    val sessionId: NativeBridgeChannelId get() = target

    fun getSender(): BridgeInput = bridgeInput
    fun getMessageBridge(): BridgeInput = bridgeInput
    fun channel(): BridgeInput = bridgeInput

    /** The next result of the iterator; an exhausted iterator throws NoSuchElementException. */
    suspend fun fetchItem(iteratorHandle: Int): SearchResultItem =
        (bridgeInput.send(SearchOutgoingRequest.IteratorNext(iteratorHandle), target).await() as SearchIncomingResponse.IteratorNext).item
            ?: throw NoSuchElementException("The search result iterator has no more items")

    suspend fun fetchItems(iteratorHandle: Int, amount: Int): List<SearchResultItem> =
        (bridgeInput.send(SearchOutgoingRequest.IteratorTake(iteratorHandle, amount), target).await() as SearchIncomingResponse.IteratorTake).items
}
