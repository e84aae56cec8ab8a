@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [ContentRepositoryImpl.fetchCollectionItems].
 */
class OwnerContinuation4(
    val `$owner`: ContentRepositoryImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These fields keep the owner's state across suspension; label records where
     * fetchCollectionItems resumes.
     */
    var key: String? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The high bit tells the owner that this continuation is being resumed.
        this.label = this.label or Int.MIN_VALUE
        // The null argument is never read on resume; the owner reads its state from this
        // continuation.
        return this.`$owner`.fetchCollectionItems(null, this)
    }
}
