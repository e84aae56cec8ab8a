/*
 * A one-shot suspend lambda that ends an Animatable's current animation and snaps it to a target
 * value clamped to the Animatable's bounds.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AnimationFinishLambda<T, V>(
    val animatable: Animatable3<T, V>,
    val targetValue: T,
    resultContinuation: Continuation<Any?>?,
) : SuspendLambda(1, resultContinuation), (Continuation<Any?>) -> Any? {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Each run gets a fresh instance bound to its own completion, so the captured values are
        // shared but the continuation state is not.
        return AnimationFinishLambda(animatable, targetValue, completion as Continuation<Any?>?)
    }

    override fun invoke(completion: Continuation<Any?>): Any? {
        return (create(completion) as AnimationFinishLambda<*, *>).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown here, before any animation state changes.
        result.getOrThrow()
        animatable.endAnimation()
        // Jump straight to the clamped target value
        val clamped = animatable.clampToBounds(targetValue)
        // The value and the target are both set to the same clamped result, so afterwards the
        // Animatable rests exactly on its target.
        animatable.internalState.valueState.value = clamped
        animatable.targetValue = clamped
        return Unit
    }
}
