/*
 * Suspension record for SemaphoreGate.runWithPermit that keeps the semaphore in use, the state and
 * the resume result. When resumed, it calls runWithPermit again, passing itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreAcquireContinuation(
    private val owner: SemaphoreGate,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var state: Int = 0

    var semaphore: Semaphore? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = this.state or Integer.MIN_VALUE
        return this.owner.runWithPermit(this)
    }
}
