package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Factory for creating [CollectorCounter] instances.
 */
object StoreFlowFactory {

    /**
     * Creates a [CollectorCounter] whose holder is built from [config].
     *
     * @param config Billing client configuration
     * @param corruptionHandler Optional custom corruption handler
     * @param corruptionListeners Listeners wrapped into a single [MigrationRunner]
     * @param scope CoroutineScope for background operations
     * @param extraExtension Supplier handed to the holder
     */
    fun create(
        config: BillingClientConfig,
        corruptionHandler: PurchaseListener? = null,
        corruptionListeners: List<Any?> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        extraExtension: Supplier
    ): CollectorCounter {
        // The same scope is handed to the holder and to the returned counter.
        val billingHolder = ConfigBillingClientHolder(config, ScopeCapturingLambda(scope, 28), extraExtension)
        // Every listener, even with an empty list, goes into one MigrationRunner, so the counter
        // always receives a one-element list.
        val realCorruptionListeners = listOf(MigrationRunner(corruptionListeners, null))

        // Without a custom handler, a RethrowingCorruptionHandler is used.
        val handler = corruptionHandler ?: RethrowingCorruptionHandler()

        // Each call without an explicit scope creates a fresh IO scope whose SupervisorJob keeps
        // one failed child from cancelling the others.
        return CollectorCounter(
            billingClientHolder = billingHolder,
            corruptionListeners = realCorruptionListeners,
            corruptionHandler = handler,
            scope = scope
        )
    }

    /**
     * Creates a [CollectorCounter] around an existing [holder].
     *
     * @param holder Billing client holder
     * @param listener Optional custom corruption handler
     * @param migrations Listeners wrapped into a single [MigrationRunner]
     * @param scope CoroutineScope for background operations
     */
    fun create(
        holder: BillingClientHolder,
        listener: PurchaseListener? = null,
        migrations: List<Any> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ): CollectorCounter {
        // As above, all migrations share one MigrationRunner.
        val migrationHolder = listOf(MigrationRunner(migrations, null))
        val handler = listener ?: RethrowingCorruptionHandler()

        return CollectorCounter(
            billingClientHolder = holder,
            corruptionListeners = migrationHolder,
            corruptionHandler = handler,
            scope = scope
        )
    }

}
