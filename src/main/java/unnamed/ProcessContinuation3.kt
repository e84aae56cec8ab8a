/*
 * Continuation for ProcessingTask.process. Each resume stores the result, sets the sign bit of
 * label and calls process again with null and this object, while savedValue is kept between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProcessContinuation3(
    val task: ProcessingTask,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.task.process(null, this)
    }
}
