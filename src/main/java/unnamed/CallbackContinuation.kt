/*
 * Records a suspended AudioPlaybackManager.connect call. On resume it stores the incoming value,
 * sets the top bit of state and calls connect again, passing this frame back as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CallbackContinuation(
    private val owner: AudioPlaybackManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var target: AudioPlaybackManager? = null

    var result: Any? = null

    var state = 0

    final override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the frame as resumed before re-entering the owner
        state = state or Int.MIN_VALUE
        return owner.connect(this)
    }
}
