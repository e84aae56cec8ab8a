// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for TextContentSource.fetchTextContent; it records the outcome, flags the label
 * as resumed and re-enters the fetch with itself.
 */
internal class FetchTextContinuation(
    private val source: TextContentSource,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks resumption; the lower bits keep the resume point.
        label = label or Int.MIN_VALUE
        val suspendResult = source.fetchTextContent(this)
        return suspendResult
    }
}
