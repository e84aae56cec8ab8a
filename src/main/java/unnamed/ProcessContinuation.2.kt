@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame for SuspendableTask.process; impl is the completion resumed once process finishes.
 */
internal class ProcessContinuation(private val owner: SuspendableTask, impl: ContinuationImpl) : ContinuationImpl(impl) {
    var result: Any? = null

    var state = 0

    final override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // flags the frame as resumed before re-entering the owner
        state = state or Int.MIN_VALUE
        return owner.process(this)
    }
}
