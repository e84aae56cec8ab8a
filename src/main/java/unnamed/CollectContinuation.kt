/*
 * Carries a suspended PagingFlowWrapper.collect call across resumptions. It holds the incoming
 * value, a state word and three untyped slots, and on resume it re-enters collect with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [PagingFlowWrapper.collect]. */
internal class CollectContinuation(private val flow: PagingFlowWrapper, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null

    var state = 0

    var stateA: Any? = null

    var stateB: Any? = null

    var stateC: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the frame as resumed before re-entering the owner
        state = state or Int.MIN_VALUE
        // Passes null for the collector, so only this frame goes along.
        return flow.collect(null, this)
    }
}
