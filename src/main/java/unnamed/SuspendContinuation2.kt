/*
 * Continuation for fetchSections: on resume it stores the result, sets state's top bit and calls
 * fetchSections again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
    val owner: CollectionRepositoryImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var state: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.state = state or Integer.MIN_VALUE
        return owner.fetchSections(this)
    }
}
