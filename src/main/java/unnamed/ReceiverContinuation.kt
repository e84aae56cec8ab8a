/*
 * Resumes a suspended UserPreferences.load: invokeSuspend keeps the result in field and calls load
 * again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state for UserPreferences.load
class ReceiverContinuation(
    val preferences: UserPreferences,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var field: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.field = result
        // The sign bit tells load it is resuming, not starting fresh.
        this.label = this.label or Int.MIN_VALUE
        return this.preferences.load(this)
    }
}
