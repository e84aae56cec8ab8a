/*
 * Builds the first DataStoreValue for a store: it loads the data, lets each init task update it
 * through a shared scope, then stamps it with a hash and a version.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReadDataRoutine(
    private val store: CollectorCounter,
    private val request: CollectorCounter.Request
) : suspend () -> DataStoreValue<Any?> {

    // Reads the current data, runs the pending init tasks once and marks the initialization as complete.
    override suspend fun invoke(): DataStoreValue<Any?> {
        val updateLock = Mutex()
        val initializationComplete = BooleanHolder()
        val currentData = ValueHolder3<Any?>()
        currentData.value = store.readDataOrHandleCorruption(true).value
        val scope = InitTaskScope(updateLock, initializationComplete, currentData, store)
        request.initTasks?.forEach { task ->
            task.invoke(scope)
        }
        // Cleared so a later invoke on the same request runs no task a second time.
        request.initTasks = null
        // Set under updateLock so the change is ordered against scope work that takes the same
        // lock.
        updateLock.withLock {
            initializationComplete.value = true
        }
        val data = currentData.value
        // Null data hashes to 0.
        val hashCode = data?.hashCode() ?: 0
        val version = store.coordinator.getVersion()
        return DataStoreValue(data, hashCode, version)
    }
}
