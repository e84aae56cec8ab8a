/*
 * Holds the suspended state of CatalogCollector.emit: a label, the last result and spilled locals.
 * On resumption it stores the result, sets the sign bit of label and calls emit again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation9(val owner: CatalogCollector,
    continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var spillE: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var spillH: Any? = null
    var spillI: Any? = null
    var spillJ: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or kotlin.Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
