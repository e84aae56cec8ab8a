/*
 * Carries the state of a suspended fetchTextContentAfter call, which is only the saved result and
 * a step label; on resume it re-enters that method with 0 and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchTextContinuation2(
    val fetcher: LocatorContentResolver,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return fetcher.fetchTextContentAfter(0, this)
    }
}
