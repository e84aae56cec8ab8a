/*
 * Resumes the suspended locationIntersects call: invokeSuspend stores the incoming result, flags
 * label and re-enters locationIntersects with zero and null arguments, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for the suspending ReaderPublicationBridge.locationIntersects call.
class LocationIntersectsContinuation(
    val owner: ReaderPublicationBridge,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumed call.
        label = label or Integer.MIN_VALUE
        return owner.locationIntersects(0, null, null, this)
    }
}
