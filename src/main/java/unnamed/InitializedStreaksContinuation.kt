/*
 * Holds suspension state for StreaksReminderManager.withInitializedStreaks. The saved fields keep
 * that method's values across suspension points, and invokeSuspend records the result and
 * re-enters the method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Auto-generated continuation class for [StreaksReminderManager.withInitializedStreaks]. */
internal class InitializedStreaksContinuation(
    private val owner: StreaksReminderManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var savedStreaks: Any? = null
    var savedList: Any? = null
    var savedIndex = 0
    var savedResult: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit tells the method that it is resuming and should reuse this
        // continuation.
        label = label or Int.MIN_VALUE
        return owner.withInitializedStreaks(null, null, this)
    }
}
