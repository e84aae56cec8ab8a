/*
 * Records a suspended call to ReaderBridge.read. It keeps the value the call resumes with and a
 * state word, and on resume it calls read again with fixed arguments and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ArgsContinuation(private val owner: ReaderBridge, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null

    var state = 0

    final override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the frame as resumed before re-entering the owner
        state = state or Int.MIN_VALUE
        return owner.read(0, false, false, null, null, 0, this)
    }
}
