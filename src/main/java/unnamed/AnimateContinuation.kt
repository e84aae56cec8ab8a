/*
 * Holds the suspended state of one AnimationHelper.animate call. Its fields keep values across a
 * suspension, and invokeSuspend re-enters animate with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimateContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var track: Any? = null
    var spring: Any? = null
    var animationBlock: Function1<Any?, Any?>? = null

    var scope: ValueHolder3<Any?>? = null
    var invokeSuspend: Any? = null
    var tempInt: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        invokeSuspend = result
        // Stores the result and sets the sign bit of tempInt before calling animate again with
        // this continuation.
        tempInt = tempInt or Int.MIN_VALUE
        return AnimationHelper.animate(
            null,
            null,
            0L,
            null,
            this
        )
    }
}
