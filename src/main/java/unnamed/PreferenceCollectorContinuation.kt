/*
 * Stores the locals of a suspended DelegatingFlowCollector.emit call (value, self, preferences and
 * downstream) plus result and label. On resume it records the result, sets the label's sign bit
 * and calls emit again with a null value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PreferenceCollectorContinuation(private val owner: DelegatingFlowCollector, continuation: Continuation<PreferenceCollectorContinuation>?): ContinuationImpl(continuation
as Continuation<Any?>?) {
     var value: Any? = null
     var result: Any? = null
     var label: Int = 0
     var self: Any? = null
     var preferences: Any? = null
     var downstream: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }

}
