package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PipelineFactory {
    // Creates a store over the given holder; omitted arguments fall back to defaults.

    fun create(
        holder: BillingClientHolder,
        purchaseListener: PurchaseListener? = null,
        list: List<Any> = emptyList(),
        scope: CoroutineScope =
            CoroutineScope(ioDispatcher() + SupervisorJob()),
    ): CollectorStore =
        newSession(holder, purchaseListener, list, scope)

    /**
     * Creates a store backed by a file.
     *
     * @param config describes how data is read from and written to the file
     * @param supplier returns the file the store operates on
     */
    fun create(
        config: BillingClientConfig,
        purchaseListener: PurchaseListener? = null,
        list: List<Any> = emptyList(),
        scope: CoroutineScope =
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
        supplier: Supplier2<File>,
    ): CollectorStore =
        newSession(FileStorageHolder(config, produceFile = supplier), purchaseListener, list, scope)

    // Creates a file-backed store whose file is supplied from the device protected storage.
    fun createInDeviceProtectedStorage(
        context: Context,
        fileName: String,
        config: BillingClientConfig,
        purchaseListener: PurchaseListener? = null,
        list: List<Any> = emptyList(),
        scope: CoroutineScope =
            CoroutineScope(Dispatchers.IO + SupervisorJob()),
    ): CollectorStore {
        val holder = FileStorageHolder(config, produceFile = DeviceProtectedFileSupplier(context, fileName, 0))
        return newSession(holder, purchaseListener, list, scope)
    }

    // Wraps the migrations in a single initializer and uses a default handler when none is given.

    fun newSession(
        holder: BillingClientHolder,
        purchaseListener: PurchaseListener?,
        list: List<Any>,
        scope: CoroutineScope,
    ): CollectorCounter {
        // purchaseListener also serves as the corruption handler, so the value passed must
        // implement CorruptionHandler.
        val handler: CorruptionHandler = purchaseListener ?: RethrowingCorruptionHandler()
        // Shadows the parameter; the store always gets exactly one migration, a MigrationRunner
        // over the given list, even when that list is empty.
        val list = listOf<StorageMigration>(MigrationRunner(list))

        // Returned as CollectorCounter; the create functions expose it as CollectorStore.
        return CollectorCounter(holder, list, handler, scope)
    }
}
