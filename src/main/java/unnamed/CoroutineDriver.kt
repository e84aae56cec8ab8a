/*
 * Drives a suspending function to its final result on the calling thread, using a loop rather than
 * nested calls. A shared state object holds the function, the receiver, the pending result and the
 * current continuation. Each pass either calls the function or resumes the continuation with the
 * pending result. Once no continuation remains, a stored failure is rethrown; otherwise the result
 * is returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.a
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineDriver {
    val suspendedResult = ResultBox.constructor_impl(COROUTINE_SUSPENDED)

    // Runs the call loop until no continuation is left, then returns the final result.
    fun <T, R> invoke(block:FunctionOwner, value:T): R {
        val state = ValueHolder3(block.function, value)
        while (true) {
            val temp = state.result
            val cont = state.continuation
            if (cont == null) {
                ResultUtils.throwOnFailure(temp)
                @Suppress("UNCHECKED_CAST")
                return temp as R
            }
            // The suspended marker means nothing is pending, so the function is called next; any
            // other result goes to the continuation after the marker is put back.
            if (ResultBox.equals_impl0(suspendedResult, temp)) {
                val result: Any? = try {
                    val function = state.function
                    val receiver = state.receiver
                    if (function !is BaseContinuationImpl) a(function, state, receiver, cont) else (function as TriFunction<Any?, Any?, Continuation<Any?>, Any?>).invoke(state, receiver, cont)
                } catch (e: Throwable) {
                    cont.resumeWith(ResultBox.constructor_impl(ResultUtils.createFailure(e)))
                    continue
                }
                if (result != COROUTINE_SUSPENDED) {
                    cont.resumeWith(ResultBox.constructor_impl(result))
                }
            } else {
                state.result = suspendedResult
                cont.resumeWith(temp)
            }
        }
    }
}
