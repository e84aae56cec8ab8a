/*
 * Keeps suspension state for StepProcessor.process. The saved fields carry values across
 * suspension points. invokeSuspend stores the resumed result, marks label as resuming and
 * re-enters process with a null first argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Auto-generated continuation class for [StepProcessor.process]. */
internal class UiStepContinuation(private val owner: StepProcessor, continuation: ContinuationImpl?) : ContinuationImpl(
    continuation
) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var savedState: Any? = null
    var savedInput: Any? = null
    var savedItem: Any? = null
    var savedHolder: ValueHolder3? = null
    var savedCounter: CollectorCounter? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.process(null, this)
    }
}
