@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes a collector and an array of ConstraintState, and emits exactly one value per invocation.
 */
class FirstValueEmitter(completion: Continuation<Any?>?) : SuspendLambda(3, completion), ThreeArgFunction {
    @JvmField var label: Int = 0
    @JvmField var collector: FlowCollector<Any?>? = null
    @JvmField var states: Array<Any?>? = null

    override fun invoke(collector: Any?, states: Any?, completion: Any?): Any? {
        // Each call works on a new instance, so concurrent combinations do not share collector or
        // states.
        val emitter = FirstValueEmitter(completion as Continuation<Any?>)
        emitter.collector = collector as FlowCollector<Any?>
        emitter.states = states as Array<Any?>
        return emitter.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = this.collector!!
                // Emits the first state that is not the no-op state
                var picked: ConstraintState? = null
                for (state in states as Array<ConstraintState>) {
                    if (state != NoOpState) {
                        picked = state
                        break
                    }
                }
                // An empty array, or one holding only NoOpState, emits NoOpState.
                val emitted = picked ?: NoOpState
                // Set before emitting, so a resume skips selection and only rethrows an emit
                // failure.
                label = 1
                val emit: suspend () -> Unit = { collector.emit(emitted) }
                if (emit.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
