/*
 * Splits a fling velocity across pre-fling, the delegate's own fling and post-fling, and returns
 * the total consumed.
 */
package unnamed

internal class TimeDeltaLambda(
    private val scrollDelegate: NestedScrollDelegate,
) : suspend (FlingVelocity) -> FlingVelocity {
    override suspend fun invoke(available: FlingVelocity): FlingVelocity {
        val afterPreFling = available - scrollDelegate.flingSpec.preFling(available)
        val left = scrollDelegate.scrollWithFling(afterPreFling)
        val postConsumed = scrollDelegate.flingSpec.postFling(afterPreFling - left, left)
        // For example: available 100, pre-fling takes 20, and 30 is left. If post-fling takes 10,
        // the result is 100 - 20 = 80.
        return available - (left - postConsumed)
    }
}
