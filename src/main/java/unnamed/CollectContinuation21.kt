/*
 * Holds the suspended state of AppPreferences.PreferenceFlow.collect: label records where it
 * stopped, L$0 to L$2 keep its locals, and invokeSuspend stores the resumed result and calls
 * collect again with this object so it can pick up there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CollectContinuation21(
    val `$this`: AppPreferences.PreferenceFlow,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call to collect as a resumption.
        label = label or Int.MIN_VALUE
        return `$this`.collect(null, this)
    }
}
