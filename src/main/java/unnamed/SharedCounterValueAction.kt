/*
 * Casts the holder's counter to NativeCounterHandle and returns the native counter value, queried
 * with that handle's initial value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SharedCounterValueAction internal constructor(
    private val counterHolder: SharedCounterOwner
) {
    suspend operator fun invoke(scope: CoroutineScope): Int {
        val counter = counterHolder.sharedCounter as NativeCounterHandle
        val sharedCounter: ObservableMetric = counter.sharedCounter
        val initialValue = counter.initialValue
        return sharedCounter.nativeGetCounterValue(initialValue)
    }
}
