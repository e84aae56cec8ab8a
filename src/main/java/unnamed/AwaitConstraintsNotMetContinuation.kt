/*
 * Resumption state for the suspending awaitConstraintsNotMet: invokeSuspend stores the incoming
 * result, sets the sign bit of label, then re-enters awaitConstraintsNotMet with this
 * continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of the suspending `awaitConstraintsNotMet` call. */
class AwaitConstraintsNotMetContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

            @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(arg: Result<Any?>): Any? =
        let {  this.result = arg; this.label = this.label or Integer.MIN_VALUE; awaitConstraintsNotMet(null, null, this) }
}
