/*
 * Suspend lambda that runs fetch on the holder's source inside a coroutine scope and returns its
 * result. invoke builds a fresh copy via create and starts it at label 0. Any label other than 0
 * or 1 returns null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FetchLambda(
    val owner: Fetcher.Holder,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(o: Any?, continuation: Continuation<*>?): FetchLambda {
        return FetchLambda(owner, continuation as Continuation<Any?>?)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return create(o as CoroutineScope, o1 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val currentLabel = this.label
        return if (currentLabel != 0) {
            if (currentLabel == 1) {
                ResultUtils.throwOnFailure(o)
                o
            } else {
                fec.A("call to 'resume' before 'invoke' with coroutine")
                null
            }
        } else {
            ResultUtils.throwOnFailure(o)
            val source = owner.source
            // Set before fetch so that, if fetch suspends and later resumes this lambda, the label
            // 1 branch rethrows a failure or returns the delivered value.
            this.label = 1
            val result = source.fetch(this)
            if (result === coroutineSuspended) coroutineSuspended else result
        }
    }
}
