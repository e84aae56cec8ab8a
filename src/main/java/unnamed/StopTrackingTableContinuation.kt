/*
 * Holds the local state of TableTracker.stopTrackingTable across a suspension and re-enters that
 * function on resumption. invokeSuspend stores the delivered result, marks the label, and calls
 * stopTrackingTable with null, 0 and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StopTrackingTableContinuation(
    val owner: TableTracker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var table: ContentFetcher? = null
    var tableName: String? = null
    var keys: Array<String>? = null
    var intValue: Int = 0
    var intValue2: Int = 0
    var result: Result<Any?> = Result.success(null)
    var continuationLabel = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks that the suspend function is being resumed
        continuationLabel = continuationLabel or Int.MIN_VALUE
        return TableTracker.stopTrackingTable(
            owner,
            null,
            0,
            this
        )
    }
}
