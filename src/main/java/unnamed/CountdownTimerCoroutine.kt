@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.os.SystemClock

import com.torberio.scoop.presentation.reader.viewModel.AudioSummaryViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Mode 0 drives a sleep timer on AudioSummaryViewModel. Mode 1 passes time to a CallbackOwner
 * callback. Each constructor fixes its mode.
 */
class CountdownTimerCoroutine : SuspendLambda, TwoArgFunction {
    @JvmField var label: Int = 0
    @JvmField var scope: Any? = null
    @JvmField val mode: Int
    @JvmField val time: Long
    @JvmField val target: Any?

    constructor(time: Long, model: AudioSummaryViewModel, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 0
        this.time = time
        target = model
    }

    constructor(owner: CallbackOwner, time: Long, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        target = owner
        this.time = time
    }

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (mode) {
            0 -> {
                val coroutine = CountdownTimerCoroutine(time, target as AudioSummaryViewModel, completion as Continuation<Any?>)
                coroutine.scope = receiver
                return coroutine
            }
            else -> {
                val coroutine = CountdownTimerCoroutine(target as CallbackOwner, time, completion as Continuation<Any?>)
                coroutine.scope = receiver
                return coroutine
            }
        }
    }

    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (mode) {
            0 -> (create(scope, continuation) as CountdownTimerCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as CountdownTimerCoroutine).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                // Labels 0 and 1 share the loop, so resuming after delay simply runs the next
                // iteration.
                if (label == 0 || label == 1) {
                    val scope = this.scope as CoroutineScope
                    // A delay cancelled during the pause rethrows here and ends the timer.
                    result.getOrThrow()
                    // Publishes the remaining time once per second until the end time is reached
                    while (scope.isActive) {
                        // time is an absolute end on the elapsedRealtime clock. For example, an
                        // end 5,500 ms away publishes 5,500, then about 4,500, and so on down to
                        // 500, then null.
                        val remaining = time - SystemClock.elapsedRealtime()
                        val model = target as AudioSummaryViewModel
                        if (remaining <= 0L) {
                            // A null end is published only when time runs out. Cancelling the
                            // scope leaves the last value in place.
                            model.setSleepTimerEnd(null)
                            break
                        }
                        model.setSleepTimerEnd(remaining)
                        val duration = 1000.milliseconds
                        // The scope and label are saved before suspending so the loop can resume
                        // from them.
                        this.scope = scope
                        label = 1
                        val pause: suspend () -> Unit = { delay(duration) }
                        if (pause.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.scope as CoroutineScope
                        val callback = (target as CallbackOwner).callback
                        // time is passed to the callback wrapped in PackedValue, together with the
                        // scope.
                        val packed = PackedValue(time)
                        label = 1
                        if (callback.invoke(scope, packed, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Rethrows a failure from the callback. Otherwise the callback's result is
                    // discarded.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
