/*
 * Suspend block that computes a scroll delta from the spec and offset and stores it as the
 * behaviour's velocity. It then passes dispatch and consume callbacks to animateToZero within the
 * given AnimationScope.
 */
package unnamed

import kotlinx.coroutines.Job

class ScrollDeltaLambda(
    val scrollBehavior: ScrollBehavior,
    val semanticsScrollBy: ScrollState2,
    val scrollSpec: ScrollSpec,
    val offset: Long,
    val payload: Job
) : suspend (AnimationScope) -> Unit {
    override suspend fun invoke(animation: AnimationScope) {
        var scrollDelta: Float = semanticsScrollBy.calculateScrollDelta(scrollSpec, offset)

        scrollBehavior.velocity = scrollDelta

        val lambda = LambdaDispatcher(semanticsScrollBy, scrollBehavior, payload, animation)

        val consumed = MultiActionFunction(semanticsScrollBy, scrollBehavior, scrollSpec, 6)

        scrollBehavior.animateToZero(lambda, consumed)
    }
}
