/*
 * Saves the working values of SmartPinRepository.fetchOnsiteCatalogView (store number, limit,
 * connection warmth) across a suspension. On resumption it stores the outcome in result and calls
 * that method again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArgContinuation(
    val owner: SmartPinRepository,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {

    var storeNumber: Int = 0

    var limit: Int = 0

    var connectionWarmth: Any? = null

    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj.value
        // The sign bit marks this call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return owner.fetchOnsiteCatalogView(0, null, this)
    }
}
