/*
 * Keeps suspension state for ContentRepositoryImpl.getVendorPublishers. invokeSuspend stores the
 * resumed result, sets the resume flag in label and calls back into that method with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Auto-generated continuation class for [ContentRepositoryImpl.getVendorPublishers]. */
internal class StepContinuation2(private val owner: ContentRepositoryImpl, continuation: ContinuationImpl?) : ContinuationImpl(
    continuation
) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.getVendorPublishers(0, this)
    }
}
