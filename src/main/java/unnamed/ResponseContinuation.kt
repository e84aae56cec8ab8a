/*
 * Holds the state of a suspended searchOnsite call on the SearchRepository owner. invokeSuspend
 * stores the resumed value, sets the top bit of label while keeping its lower bits, and calls
 * searchOnsite again with itself as the continuation.
 */
package unnamed

import com.torberio.scoop.data.model.NetworkResponseResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unchecked_cast")
class ResponseContinuation(
    val owner: SearchRepository,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var data: NetworkResponseResults.Data? = null

    var spillFirst: Any? = null

    var spillSecond: Any? = null

    var spillThird: Any? = null

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.searchOnsite(
            null,
            null,
            this
        )
    }
}
