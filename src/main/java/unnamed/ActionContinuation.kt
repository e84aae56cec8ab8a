/*
 * Holds the suspended state of PublicationLoader.load: a state number, saved locals and the last
 * result, which are handed back to load each time the coroutine resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes PublicationLoader.load with the result of its last suspension.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ActionContinuation(
    private val owner: PublicationLoader,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label: Int = 0

    internal var nextState: ResourceId.DataSourceId? = null
    internal var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this call as a resumption; load is called with null arguments
        // and gets its state only from label and result.
        this.label = label or Int.MIN_VALUE
        return owner.load(null, null, this)
    }
}
