/*
 * Runs one of several suspend blocks that each finish without suspending. invoke builds a fresh
 * instance with the same mode through create and runs invokeSuspend on it at once, so each call
 * starts from a clean state. Depending on mode, invokeSuspend rethrows a failed result or returns
 * true, the current thread's Choreographer, or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Several two-argument suspend blocks share this class; mode selects the block.
internal class MultiStateLambda(
    arity: Int,
    val mode: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), (Any?, Any?) -> Any? {
    
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MultiStateLambda(2, mode, completion as Continuation<Any?>)
    }
    
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            // p1 must be a Number here, and it is converted to Float; any other type throws
            // ClassCastException.
            0, 1 -> {
                (create((p1 as Number).toFloat(), p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }

            2 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }

            3, 4, 6, 7 -> {
                (create(p1, p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }

            // Only a null p1 passes this cast.
            5 -> {
                (create(p1 as Nothing?, p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }

            8 -> {
                (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }

            else -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as MultiStateLambda).invokeSuspend(Result.success(Unit))
            }
        }
    }
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (mode) {
            0, 1, 6, 7 -> {
                result.getOrThrow()
                true
            }

            2 -> {
                result.getOrThrow()
                // Returns the calling thread's Choreographer, which needs that thread to have a
                // Looper.
                Choreographer.getInstance()
            }

            else -> {
                result.getOrThrow()
                Unit
            }
        }
    }
}
