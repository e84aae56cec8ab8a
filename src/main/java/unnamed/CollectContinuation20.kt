/*
 * Keeps the state of a suspended flow.collect call. invokeSuspend stores the resumed value in
 * result, sets the top bit of label while keeping its lower bits, and calls collect again with
 * itself as the continuation.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("unchecked_cast")
class CollectContinuation20(
    val flow: Flow<*>,
    owner: Continuation<Any?>?,
) : ContinuationImpl(owner) {

    var spillFirst: Any? = null

    var spillSecond: Any? = null

    var spillThird: Any? = null

    var label = 0

    var result: Any? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return flow.collect(
            null,
            this
        )
    }
}
