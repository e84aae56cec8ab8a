/*
 * Continuation for ConfigRepositoryImpl.clearPreferences: on resume it stores the result, sets the
 * sign bit of resultState, and calls clearPreferences again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

public class DelegatingContinuation2(
    val owner: ConfigRepositoryImpl,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var result: Any? = null
    var resultState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        resultState = (resultState or Int.MIN_VALUE)
        return owner.clearPreferences(this)
    }
}
