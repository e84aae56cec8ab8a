/*
 * Holds the suspended state of an update call on a MutexedCoroutineContext, with a slot for a
 * MutablePreferences transform. On resumption it stores the result, sets the sign bit of label and
 * calls update with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SaveContinuation constructor(
    val owner: MutexedCoroutineContext,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var transform: kotlin.jvm.functions.Function1<androidx.datastore.preferences.core.MutablePreferences, kotlin.Unit>? =
        null
    var result: Result<Any?> =
        Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.update(null, this)
    }
}
