/*
 * Holds the resume state for a suspended DataSource2.load call: on resumption it stores the
 * incoming result, sets the sign bit of label and re-enters load with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of a suspended [DataSource2.load] call. */
class ResultContinuation(val dataSource: DataSource2, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var config: AsyncTimeoutConfig? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {

        this.result = result
        label = label or Int.MIN_VALUE
        return dataSource.load(null, this)
    }
}
