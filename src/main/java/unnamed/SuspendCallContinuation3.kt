@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of updateStreak; extends the stdlib's internal base class
class SuspendCallContinuation3(
    val owner: UserPreferencesStore,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The sign bit tells updateStreak that it is resuming with this continuation.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation
        return (owner::updateStreak as (Int, Boolean, Continuation<Any?>) -> Any?)(0, false, this)
    }
}
