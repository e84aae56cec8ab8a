/*
 * Suspend lambda that scrolls a semantics node by a vertical delta through its scroll-capture
 * scroll-by action and returns how far it actually moved on the y axis. The delta is negated when
 * the node's scroll axis range is reversed, and the consumed y is negated back, so the caller
 * always sees values in its own direction. The reversal flag is stored in reverse before
 * suspending because the resumed branch needs it.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ScrollByLambda(
    val owner: ScrollCaptureController,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var reverse: Boolean = false

    var delta: Float = 0f

    var label: Int = 0

    override fun create(f: Any?, continuation: Continuation<*>?): ScrollByLambda {
        val lambda = ScrollByLambda(owner, continuation as Continuation<Any?>?)
        lambda.delta = (f as Number).toFloat()
        return lambda
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return create((o as Number).toFloat(), o1 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val reversed: Boolean
        var outcome = obj
        if (this.label != 0) {
            if (this.label != 1) {
                fec.A("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            reversed = this.reverse
            ResultUtils.throwOnFailure(obj)
        } else {
            ResultUtils.throwOnFailure(obj)
            val delta = this.delta
            val scrollBy = ScrollCaptureSupport.getScrollCaptureScrollByAction(this.owner.node)
            // Throws IllegalStateException if the node has no scroll-by action.
            checkNotNull(scrollBy) { "Required value was null." }
            val range = owner.node.config.get(JoinKeys.scrollAxisRange) as ScrollRange
            reversed = range.reverseScrolling
            // Example: a delta of 30 on a reversed range sends y = -30. If the action consumes
            // -20, the result is 20.
            val adjusted = if (reversed) -delta else delta
            // Packs x = 0 into the high 32 bits and y = adjusted into the low 32 bits.
            val offset = Offset((java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(adjusted).toLong() and 4294967295L))
            this.reverse = reversed
            this.label = 1
            val consumed = scrollBy.invoke(offset, this)
            if (consumed === coroutineSuspended) {
                return coroutineSuspended
            }
            outcome = consumed
        }
        val packed = (outcome as Offset).packedValue
        // Only the low 32 bits hold y; x in the high bits is ignored.
        val y = java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
        return if (reversed) -y else y
    }
}
