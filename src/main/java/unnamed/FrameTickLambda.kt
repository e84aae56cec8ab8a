/*
 * Runs one of two suspend bodies picked by caseId, each written as a resumable state machine. In
 * it, label records the resume point and receiver keeps the value needed after resuming. Case 0
 * waits frame after frame while its scope stays active; case 1 emits StartSignal.INSTANCE once to
 * a flow collector. invoke runs a body by building a copy with create and calling invokeSuspend on
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.nullOutSpilledVariable
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class FrameTickLambda(arity: Int, val caseId: Int, c: Continuation<Any?>?) : SuspendLambda(arity, c), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * 0 means not yet started and 1 means resumed after a suspension. Any other value reports an
     * illegal state and returns null.
     */
    var label: Int = 0

    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        // Each call builds a fresh instance with the same case and stores the incoming value as
        // its receiver, leaving this one untouched.
        0 -> FrameTickLambda(2, 0, completion as Continuation<Any?>).apply {
            this.receiver = value
        }
        else -> FrameTickLambda(2, 1, completion as Continuation<Any?>).apply {
            this.receiver = value
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FrameTickLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> invokeSuspend0(result)
            else -> invokeSuspend1(result)
        }
    }

    private fun invokeSuspend0(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        val scope: CoroutineScope
        if (state != 0) {
            if (state != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = this.receiver as CoroutineScope
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            scope = this.receiver as CoroutineScope
        }
        // Waits for one frame after another until the scope is no longer active
        while (scope.coroutineContext.isActive) {
            val callback = FrameLambda(2)
            // The scope and label are saved before each frame wait, so a resume re-enters through
            // the label 1 branch with the scope restored from receiver.
            this.receiver = scope
            this.label = 1
            // If withFrameNanos finishes without suspending, the loop checks the scope again at
            // once; otherwise the suspension marker is returned to the caller.
            if (FrameClocks.withFrameNanos(callback, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeSuspend1(result: Result<Any?>): Any? {
        val collector = this.receiver as FlowCollector<Any?>?
        val suspended = COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val signal = StartSignal.INSTANCE
            // The collector is not needed after emitting, so receiver is cleared before the call;
            // on resume only the failure check remains.
            this.receiver = nullOutSpilledVariable(collector)
            this.label = 1
            // emit is called in its compiled form so that this lambda serves as its continuation
            val emit = FlowCollector<Any?>::emit as (FlowCollector<Any?>, Any?, Continuation<Any?>) -> Any?
            if (emit(collector!!, signal, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
