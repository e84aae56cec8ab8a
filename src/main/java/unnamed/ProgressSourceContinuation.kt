/*
 * Resumes repository.fetchPageRange: invokeSuspend records the result, sets the sign bit of label,
 * and re-enters fetchPageRange with zero arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProgressSourceContinuation(
    val repository: ScoopRemoteRepository,
    impl: Continuation<Any?>?,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return repository.fetchPageRange(0, 0, this)
    }
}
