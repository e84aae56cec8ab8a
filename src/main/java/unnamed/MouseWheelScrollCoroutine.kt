package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Runs one wheel gesture. It sends at most a threshold-sized delta straight to dispatch, animates
 * the rest, and keeps going while more deltas arrive.
 */
internal suspend fun jr7.mouseWheelScroll(
    scrollOffset: Ref.FloatRef,
    animationState: Ref.ObjectRef<lv>,
    scrollStateRef: Ref.ObjectRef<zg7.a>,
    threshold: Float,
    mouseWheelController: zg7,
    stepSize: Float,
    scrollSpec: j8a
) {
    // The loop repeats only if the animate callback or waitNextScrollDelta sets this flag back to
    // true.
    val shouldScroll = Ref.BooleanRef()
    shouldScroll.element = true
    while (shouldScroll.element) {
        shouldScroll.element = false
        // Check whether delta is smaller than threshold. If it is, scrolling should be
        // delegated to nested scrolling dispatcher as it's a smaller delta.
        val delta = scrollOffset.element - (animationState.element.b.value as Number).toFloat()
        // If flag c on the scroll state is set, or |delta| is below threshold, the whole delta is
        // dispatched with no animation.
        if (!scrollStateRef.element.c && !(abs(delta) < threshold)) {
            // Keeps the direction but limits the size, e.g. delta -30 with threshold 10 gives -10.
            val scaledThreshold = sign(delta) * threshold
            mouseWheelController.dispatchMouseWheelScroll(this, scaledThreshold)
            // Reset animation state with scaled threshold delta
            val state = animationState.element
            animationState.element = state.copy((state.b.value as Number).toFloat() + scaledThreshold)
            // Divide by step size here to account for non linear scrolling values. this will
            // account for additional scrolling if threshold has been exceed.
            val targetConsumed =
                abs(scrollOffset.element - (animationState.element.b.value as Number).toFloat()) / stepSize
            // Capped at 100. For example, a leftover of 300 with stepSize 2 gives 150, which is
            // coerced to 100. stepSize must be non-zero, because 0/0 is NaN and roundToInt throws
            // on it.
            val durationMillis = targetConsumed.roundToInt().coerceAtMost(100)
            // Finish animation with a few additional steps for the left over target scroll delta
            // that the threshold did not cover.
            mouseWheelController.animateMouseWheelScroll(
                this,
                animationState.element,
                scrollOffset.element,
                durationMillis,
                hb(mouseWheelController, scrollStateRef, scrollOffset, scrollSpec, shouldScroll, 4)
            )
            // Wait for further deltas only in the time left of the 50 ms window
            if (!shouldScroll.element) {
                // Waits only when the animation callback has not already requested another pass.
                shouldScroll.element = mouseWheelController.waitNextScrollDelta(
                    scrollStateRef, scrollOffset, scrollSpec, animationState, 50L - durationMillis
                )
            }
        } else {
            // Delta is smaller than threshold, delegate scrolling completely to nested
            // scrolling dispatcher as it's a small delta when performing this scrolling
            // operation.
            mouseWheelController.dispatchMouseWheelScroll(this, delta)
            // The loop ends when no further delta arrives within 50 ms.
            shouldScroll.element = mouseWheelController.waitNextScrollDelta(
                scrollStateRef, scrollOffset, scrollSpec, animationState, 50L
            )
        }
    }
}
