/*
 * Holds the suspended state of FlowSources.CollectedFlow.collect: the saved source, collector and
 * value, plus the resume result. When resumed, it calls collect again, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CollectContinuation12(
    private val owner: FlowSources.CollectedFlow,
    continuation: Continuation<Any>?
) : ContinuationImpl(continuation) {

    var savedSource: Any? = null

    var savedCollector: Any? = null

    var savedValue: Any? = null

    var state: Int = 0

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the other bits of state.
        this.state = this.state or Integer.MIN_VALUE
        return this.owner.collect(null, this)
    }
}
