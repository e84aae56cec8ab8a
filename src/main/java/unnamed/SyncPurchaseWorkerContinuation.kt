/*
 * Holds the suspended state of SyncAnyPurchaseWorker.doWork: invokeSuspend keeps the resumed
 * result in result and calls doWork again with this object, which reads label to pick up where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.data.utils.workManager.SyncAnyPurchaseWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SyncPurchaseWorkerContinuation(
    val `$this`: SyncAnyPurchaseWorker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var label: Int = 0
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call to doWork as a resumption.
        label = label or Int.MIN_VALUE
        return `$this`.doWork(this)
    }
}
