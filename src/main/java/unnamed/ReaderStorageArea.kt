package unnamed

import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingNotification
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationStorageEntry
import com.telnetro.readingsystem.base.ReaderPublicationStorageArea
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class ReaderStorageArea(
    private val areaType: ReaderPublicationStorageAreaType,
    private val areaId: Int,
    private val messenger: ReaderPublicationBridge
) : ReaderPublicationStorageArea {

    /**
     * This cache is what getItem and getItems read. LinkedHashMap keeps keys in insertion order.
     */
    private val items = LinkedHashMap<String, String>()
    /**
     * Tasks on this scope run on the main thread after the calling method has returned.
     */
    private val scope = MainScope()

    override fun getItem(key: String): String? {
        // IMPORTANT: We do *not* fetch items from the host, we just use the ones we have in the cache
        return items[key]
    }

    override fun setItem(key: String, value: String) {
        // The write is only queued here. It has not run when setItem returns.
        scope.launch { setItemsAsync(mapOf(key to value)) }
    }

    /**
     * This suspends until the host call finishes. If storageSetItems throws, the forEach is never
     * reached and the cache stays as it was.
     */
    override suspend fun setItemsAsync(items: Map<String, String>) {
        val entries = items.entries.map { ReaderPublicationStorageEntry(it.key, it.value) }
        messenger.storageSetItems(this.areaId, this.areaType, entries, false)
        // IMPORTANT: Ensure that we update the cache AFTER we notify the host.
        items.forEach { (key, value) -> this.items[key] = value }
    }

    override fun setItems(items: Map<String, String>) {
        scope.launch { setItemsAsync(items) }
    }

    override fun getItems(): Map<String, String> {
        // IMPORTANT: We do *not* fetch items from the host, we just use the ones we have in the cache
        return items
    }

    override fun getType(): ReaderPublicationStorageAreaType {
        return areaType
    }

    override fun removeItem(key: String) {
        // A notification is sent to the host for this area and key.
        val message = ReaderPublicationOutgoingNotification.StorageRemoveItem(
            this.areaId,
            this.areaType,
            key
        )
        messenger.bridgeInput.sendNotification(message, messenger.channelId)
        items.remove(key)
    }

    override fun clear() {
        // A null key removes every item of this area on the host.
        val message = ReaderPublicationOutgoingNotification.StorageRemoveItem(
            this.areaId,
            this.areaType,
            null
        )
        messenger.bridgeInput.sendNotification(message, messenger.channelId)
        items.clear()
    }
}
