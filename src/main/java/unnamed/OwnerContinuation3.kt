/*
 * Suspension record for InputAwaiter.awaitValue that stores the resume value, an InputScope owner
 * and a state word. When resumed, it calls awaitValue again with itself and a null first argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerContinuation3(continuation: Continuation<Float>?) :
    ContinuationImpl(continuation) {
    var result: Any? = null

    var owner: InputScope? = null

    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.state = this.state or Integer.MIN_VALUE
        return InputAwaiter.awaitValue(null, this)
    }
}
