/*
 * Holds a scroll position in Compose state and acts as a ScrollableState. Scrolls and raw deltas
 * go to an inner ScrollableState whose callback clamps the new position between 0 and
 * maxValueState and carries fractional leftovers into the next delta. canScrollForward and
 * canScrollBackward are derived from the same position, and the Saver keeps only the integer
 * position, so a restored state starts with no pending fraction and the default upper bound.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.roundToInt

internal class ScrollState2(initialScrollPosition: Int) : ScrollableState {
    companion object {
        @JvmField
        val Saver: Saver<ScrollState2, Int> = Saver(
            save = { it.getScrollPositionState() },
            restore = { ScrollState2(it) },
        )
    }

    private val scrollPosition: MutableIntState = mutableIntStateOf(initialScrollPosition)

    private val lastScrollDeltaState: MutableIntState = mutableIntStateOf(0)

    private val scrollOffsetAdjustment: MutableIntState = mutableIntStateOf(0)

    private val isAnimating: MutableState<Boolean> = mutableStateOf(false)

    val interactionSource: MutableInteractionSource = MutableInteractionSource()

    /**
     * Upper bound for clamping; its starting value Int.MAX_VALUE leaves forward scrolling
     * effectively unbounded.
     */
    private val maxValueState: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)

    /**
     * The part of a pixel not yet applied to the position, added into the next delta so that small
     * deltas add up.
     */
    private var totalDeltaState: Float = 0.0f

    // Consumes as much of the delta as fits between 0 and the max value
    private val scrollableState: ScrollableState = ScrollableState { delta ->
        val absolute = getScrollPositionState() + delta + totalDeltaState
        // With position 10, delta 2.6 and no leftover, newValue is 12.6, the position becomes 13
        // and the leftover -0.4, and the full delta is reported as consumed. At position 0 with
        // delta -5, the clamp makes consumed 0, so the caller sees nothing used.
        val newValue = absolute.coerceIn(0f, maxValueState.intValue.toFloat())
        val changed = absolute != newValue
        val consumed = newValue - getScrollPositionState()
        val consumedInt = consumed.roundToInt()
        scrollPosition.intValue = getScrollPositionState() + consumedInt
        totalDeltaState = consumed - consumedInt
        if (changed) consumed else delta
    }

    private val canScrollForwardState: State<Boolean> =
        derivedStateOf { getScrollPositionState() < maxValueState.intValue }

    private val canScrollBackwardState: State<Boolean> =
        derivedStateOf { getScrollPositionState() > 0 }

    /**
     * Scrolls by the difference from the current position, and the callback's clamp still applies
     * to every frame of the animation.
     */
    suspend fun animateScrollTo(target: Int, animationSpec: AnimationSpec<Float> = SpringSpec()) {
        animateScrollBy((target - getScrollPositionState()).toFloat(), animationSpec)
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(mutatePriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        scrollableState.scroll(mutatePriority, block)
    }

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    fun getScrollPositionState(): Int = scrollPosition.intValue
}
