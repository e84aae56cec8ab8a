@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals of collectRecursively while it is suspended. label records the resume point.
 */
class CollectRecursivelyContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var scope: CollectScope? = null

    @JvmField var source: CollectSource? = null

    @JvmField var sink: CollectSink? = null

    @JvmField var node: CollectNode? = null

    @JvmField var iterator: Iterator<*>? = null

    @JvmField var leadingFlag: Boolean = false

    @JvmField var trailingFlag: Boolean = false

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so collectRecursively can read the resumed value or failure from
        // here.
        this.result = result.value
        // Marks this continuation as resumed so the suspended call reuses it
        label = label or Int.MIN_VALUE
        return RecursiveCollector.collectRecursively(null, null, null, null, false, false, this)
    }
}
