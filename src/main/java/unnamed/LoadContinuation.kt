/*
 * Holds the saved locals and resumption value of one suspended CatalogPagingSource2.load call, and
 * re-enters load when the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoadContinuation(
    @JvmField val loader: CatalogPagingSource2,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField var page: Any? = null
    @JvmField var key: Any? = null
    @JvmField var state: Int = 0
    @JvmField var result: Any? = null
    @JvmField var labelFlags: Int = 0
    @JvmField var suspendResult: Any? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        suspendResult = value.value
        // Sets the top bit of labelFlags before load is called again with this object as its
        // continuation.
        labelFlags = labelFlags or Int.MIN_VALUE
        return loader.load(null, this)
    }
}
