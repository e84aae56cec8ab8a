// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for PreferenceLongCollector.emit; on resume it re-enters emit with itself and a
 * null value.
 */
internal class FlowEmitContinuation(
    private val emitter: PreferenceLongCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Slots for values that emit keeps across suspension.
     */
    var spilledValue: Any? = null
    var result: Any? = null
    var label = 0
    var spilledState: Any? = null
    var spilledCollector: Any? = null
    var spilledItem: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the unwrapped value of the Result, not the Result object that the other frames
        // keep.
        this.result = result.value
        label = label or Int.MIN_VALUE
        val emitResult = emitter.emit(null, this)
        return emitResult
    }
}
