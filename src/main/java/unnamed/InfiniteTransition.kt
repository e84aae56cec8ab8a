/*
 * Drives a group of target-based child animations from one frame clock. run() keeps a frame loop
 * alive while the transition is running or a child needs a refresh. Each frame measures time since
 * the first frame seen, and onFrame passes it to every unfinished TransitionAnimation, which
 * stores the resulting value in Compose state. Once all children report finished, isRunning turns
 * false and the next recomposition of run() drops the LaunchedEffect, cancelling the loop.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos

class InfiniteTransition(label: String) {
    private val animations = mutableVectorOf<TransitionAnimation<*, *>>()
    /**
     * This is snapshot state, as is isRunning, so a change recomposes run() and can start or stop
     * the frame loop.
     */
    private var refreshChildNeeded by mutableStateOf(false)
    /**
     * Long.MIN_VALUE marks that no frame has been seen yet. The first frame's time becomes the
     * zero point.
     */
    private var startTimeNanos = Long.MIN_VALUE
    private var isRunning by mutableStateOf(true)

    /**
     * finished is checked again after the update, so a child that completes on this frame counts
     * as done. With no children, allFinished stays true and the first frame stops the transition.
     */
    private fun onFrame(playTimeNanos: Long) {
        var allFinished = true
        animations.forEach {
            if (!it.finished) {
                it.setValueFromNanos(playTimeNanos)
            }
            if (!it.finished) {
                allFinished = false
            }
        }
        isRunning = !allFinished
    }

    @Composable
    fun run() {
        val toolingOverride = remember { mutableStateOf<Long?>(null) }

        // Frames are only driven while something is still animating or a child needs a refresh.
        if (isRunning || refreshChildNeeded) {
            LaunchedEffect(this) {
                while (true) {
                    withFrameNanos { frameTimeNanos ->
                        if (startTimeNanos == Long.MIN_VALUE) {
                            startTimeNanos = frameTimeNanos
                        }
                        // A non-null toolingOverride replaces the measured time. Example: a first
                        // frame at 5_000_000_000 ns sets the start, and a frame at 5_016_000_000
                        // then passes 16_000_000.
                        onFrame(toolingOverride.value ?: (frameTimeNanos - startTimeNanos))
                    }
                }
            }
        }
    }

    /**
     * Child animation whose State value starts at initialValue and changes only through
     * setValueFromNanos.
     */
    inner class TransitionAnimation<T, V : AnimationVector> : State<T> {
        var initialValue: T
        var targetValue: T
        val typeConverter: TwoWayConverter<T, V>

        val valueState: MutableState<T>

        var animation: TargetBasedAnimation<T, V>
        var finished: Boolean = false
        var startOnNextFrame: Boolean = false
        var playTimeNanosOffset: Long = 0L

        override val value: T
            get() = valueState.value

        constructor(
            initialValue: T,
            targetValue: T,
            typeConverter: TwoWayConverter<T, V>,
            animationSpec: AnimationSpec<T>,
            label: String,
        ) {
            this.initialValue = initialValue
            this.targetValue = targetValue
            this.typeConverter = typeConverter
            this.valueState = mutableStateOf(initialValue)
            this.animation = TargetBasedAnimation(
                animationSpec,
                typeConverter,
                this.initialValue,
                this.targetValue
            )
        }

        /**
         * Clears the parent's refreshChildNeeded. With startOnNextFrame set, the current
         * transition time becomes the offset, so this child plays from zero. For example,
         * transition time 2_000_000_000 evaluates at 0, and a frame 16 ms later evaluates at
         * 16_000_000.
         */
        fun setValueFromNanos(playTimeNanos: Long) {
            refreshChildNeeded = false
            if (startOnNextFrame) {
                startOnNextFrame = false
                playTimeNanosOffset = playTimeNanos
            }
            val playTime = playTimeNanos - playTimeNanosOffset
            valueState.value = animation.getValueFromNanos(playTime)
            finished = animation.isFinishedFromNanos(playTime)
        }
    }
}
