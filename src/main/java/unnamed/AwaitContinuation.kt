/*
 * Resumable state object for the await extension: each resumption stores the incoming result,
 * marks label, and re-enters await with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AwaitContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return AppUpdateManagerAwaitExtensionKt.await(null, this)
    }
}
