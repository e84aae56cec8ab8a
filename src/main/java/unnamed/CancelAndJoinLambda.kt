/*
 * Cancels the Job in the owner's scope context and suspends until that job has finished. It is a
 * hand-written suspend lambda state machine: invoke builds a fresh instance through create and
 * runs invokeSuspend. With label 0, invokeSuspend starts cancelAndJoin with this object as the
 * continuation. If that call suspends, the resume re-enters with label 1, which only rethrows a
 * failed result. Any other label raises an illegal-state error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

class CancelAndJoinLambda(
    val owner: JobOwner,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun create(scope: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CancelAndJoinLambda(owner, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CancelAndJoinLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The !! throws a NullPointerException if the scope's context holds no Job.
                val job = owner.scope.coroutineContext[Job]!!
                // The label is set before the call, so a resume after suspension lands in branch 1
                // and does not restart the cancel.
                this.label = 1
                // Calls the suspending cancelAndJoin with this lambda as its continuation.
                if ((Job::cancelAndJoin).startCoroutineUninterceptedOrReturn(job, this as Continuation<Unit>) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
            }
            else -> {
                XChaCha20Poly1305KeyManager.throwIllegalState(
                    "call to 'resume' before 'invoke' with coroutine"
                )
                return null
            }
        }
        return Unit
    }
}
