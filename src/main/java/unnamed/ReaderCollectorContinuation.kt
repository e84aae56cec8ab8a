/*
 * Holds the suspended state of a DelegatingFlow collect call: result, label and three spill slots.
 * invokeSuspend records the result, sets the sign bit of label and calls collect again, passing
 * null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReaderCollectorContinuation(val flow: UserPreferences.DelegatingFlow,
                                  completion: Continuation<Any?>?) :
    ContinuationImpl (completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = (label or Int.MIN_VALUE)
        return flow.collect(null, this)
    }
}
