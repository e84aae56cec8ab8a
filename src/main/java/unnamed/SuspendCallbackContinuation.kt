package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallbackContinuation(private val owner: PublicationLoader, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    var sourceState: Field.DataSourceId? = null
    var result: Any? = null
    var resultFlags = 0

    override fun invokeSuspend(data: Result<Any?>): Any? {
        result = data
        // Sign bit marks the call as resumed before re-entering the suspend function
        resultFlags = resultFlags or Int.MIN_VALUE
        // Re-enters load with null arguments and this continuation, which carries the stored
        // result and flags.
        return owner.load(null, null, this)
    }
}
