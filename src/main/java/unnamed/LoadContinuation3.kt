/*
 * Carries the state of SearchPagingSource.load across suspensions, keeping the last value and
 * attempt count. invokeSuspend stores the resumed value, flags label with the sign bit and
 * re-enters load.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation3(private val loader: SearchPagingSource, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var lastValue: Any? = null
    var attempt: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return loader.load(null, this)
    }
}
