/*
 * A continuation for fetchLocatorForEntireDocument that stores the resumed result, flags itself as
 * resuming and calls back into that method.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation3(
    val owner: ReaderPublicationBridge,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        // This continuation is passed back in, so the callee can see the flagged label and
        // continue from its saved result.
        return owner.fetchLocatorForEntireDocument(0, 0, this)
    }
}
