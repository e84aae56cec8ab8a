/*
 * Writes a string map into one publication's storage area through the messenger. Each map pair
 * becomes a storage entry.
 */
package unnamed

import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationStorageEntry

class StorageEntriesSaveCoroutine(val storageArea: ReaderStorageArea, val items: Map<String, String>) {
    public final suspend fun run(): Unit {
        // An empty map still makes the call, with an empty entry list.
        storageArea.messenger.storageSetItems(
            storageArea.readerPublicationId,
            storageArea.areaType,
            items.map { (key, value) -> ReaderPublicationStorageEntry(key, value) },
            true
        )
    }
}
