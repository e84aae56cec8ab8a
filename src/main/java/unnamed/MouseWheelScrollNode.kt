/*
 * Turns mouse-wheel pointer events into animated scrolls. trySendDelta scales each event's scroll
 * amount by the view's scroll factors. If the dominant axis can still scroll, it queues the offset
 * on deltaChannel. dispatchMouseWheelScroll merges a delta with everything already queued and
 * feeds both into the velocity tracker e. It runs the scroll through DispatchScrollBlock, then
 * passes a final velocity to b. waitNextScrollDelta lets a running scroll retarget to a later
 * delta within a timeout. The channel, tracker and scrollJob are shared across these calls.
 */
package unnamed

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class MouseWheelScrollNode(
    delegate: j8a,
    val viewConfiguration: i6a,
    onScrollStopped: suspend (csc) -> Unit,
    density: yt2
) : tx7(delegate, onScrollStopped, density) {
    /**
     * c launches this job only while it is null, so at most one is started.
     */
    var scrollJob: Job? = null
    /**
     * Unlimited capacity means trySend fails only if the channel is closed.
     */
    val deltaChannel = Channel<MouseWheelScrollDelta>(Channel.UNLIMITED)

    private suspend fun animateMouseWheelScroll(
        scope: jr7,
        animationState: lv,
        targetValue: Float,
        durationMillis: Int,
        onScrolled: (Float) -> Unit
    ) {
        val lastValue = om9()
        // The callback's last value starts at the animation's current value, so the first frame's
        // change is measured from there.
        lastValue.a = (animationState.b.value as Number).toFloat()
        animationState.animateTo(
            targetValue,
            tween(durationMillis, easing = LinearEasing),
            true,
            AnimationFrameLambda(lastValue, this, scope, onScrolled, 5)
        )
    }

    private suspend fun dispatchMouseWheelScroll(
        scrollingLogic: j8a,
        scrollDelta: MouseWheelScrollDelta,
        animationThreshold: Float,
        maxSpeed: Float
    ) {
        val velocityTracker = e
        val sum = rm9<MouseWheelScrollDelta>()
        // sum starts as the received delta and grows by merging.
        sum.a = scrollDelta
        trackVelocity(scrollDelta)
        // Merge whatever else is already waiting in the channel into this scroll.
        val pending = sumOrNull(deltaChannel)
        if (pending != null) {
            trackVelocity(pending)
            // Merging adds the offsets, keeps the later timestamp and keeps this delta's
            // shouldApplyImmediately flag.
            sum.a = sum.a.addDelta(pending)
        }
        val targetScrollDelta = om9()
        targetScrollDelta.a = scrollingLogic.h(scrollingLogic.f(sum.a.value))
        // A negligible target stops here, with no animation and no velocity reported.
        if (isLowScrollingDelta(targetScrollDelta.a)) {
            return
        }
        val animationState = rm9<lv>()
        animationState.a = AnimationState(0.0f)
        d(
            DispatchScrollBlock(
                targetScrollDelta,
                animationState,
                sum,
                animationThreshold,
                this,
                maxSpeed,
                scrollingLogic,
                null
            )
        )
        var velocity = Velocity(velocityTracker.a.c(Float.MAX_VALUE), velocityTracker.b.c(Float.MAX_VALUE))
        // Without a tracked velocity, derive one from the remaining scroll distance.
        if (velocity == csc.b) {
            // For example, a remaining delta of 250 with maxSpeed 5 gives speed 2.5, so the fling
            // magnitude is scrollingLogic.e(1.0) × 2500.
            val speed = min(abs(targetScrollDelta.a) / 100.0f, maxSpeed)
            val flingVelocity = scrollingLogic.e(sign(targetScrollDelta.a)) * speed * 1000.0f
            velocity = if (flingVelocity == 0.0f) {
                csc.b
            } else if (scrollingLogic.d == l88.Horizontal) {
                Velocity(flingVelocity, 0.0f)
            } else {
                Velocity(0.0f, flingVelocity)
            }
        }
        b.invoke(velocity)
    }

    private suspend fun waitNextScrollDelta(
        sum: rm9<MouseWheelScrollDelta>,
        targetScrollDelta: om9,
        scrollingLogic: j8a,
        animationState: rm9<lv>,
        timeoutMillis: Long
    ): Boolean {
        // A negative timeout means no time is left, so it reports no next delta without waiting.
        if (timeoutMillis < 0L) {
            return false
        }
        val nextDelta = withTimeoutOrNull(timeoutMillis, NextScrollDeltaBlock(this, null)) as MouseWheelScrollDelta?
        var hasNext = false
        if (nextDelta != null) {
            // The new delta replaces sum rather than adding to it, but it keeps the current sum's
            // shouldApplyImmediately flag.
            val updated = nextDelta.copy(shouldApplyImmediately = sum.a.shouldApplyImmediately)
            sum.a = updated
            targetScrollDelta.a = scrollingLogic.j(scrollingLogic.f(updated.value))
            // A fresh state at 0 makes the animation restart toward the new target.
            animationState.a = AnimationState(0.0f)
            trackVelocity(nextDelta)
            // The scroll continues only if the new target is not a low delta.
            hasNext = !isLowScrollingDelta(targetScrollDelta.a)
        }
        return hasNext
    }

    private fun trackVelocity(scrollDelta: MouseWheelScrollDelta) {
        val velocityTracker = e
        val time = scrollDelta.timeMillis
        // The packed offset stores x as float bits in the high 32 bits and y in the low 32 bits,
        // and each axis is tracked separately.
        val packed = scrollDelta.value.a
        velocityTracker.a.a(Float.fromBits((packed shr 32).toInt()), time)
        velocityTracker.b.a(Float.fromBits((packed and 0xffffffffL).toInt()), time)
    }

    override fun b(
        pointerEvent: zq8,
        pass: br8,
        bounds: Long
    ) {
        // Only events of type dr8.g are handled, and the whole event is ignored if any change
        // reports d().
        if (pointerEvent.f != dr8.g) return
        val list = pointerEvent.a
        var i = 0
        val size = list.size
        while (i < size) {
            if (list[i].d()) return
            i++
        }
        // On the Initial pass with d set, the event goes to tx7.a whatever the send result. On the
        // Main pass with d clear, it goes there only after a successful send.
        if (pass == br8.Initial && d) {
            trySendDelta(pointerEvent)
            tx7.a(pointerEvent)
        }
        if (pass == br8.Main && !d) {
            if (trySendDelta(pointerEvent)) {
                tx7.a(pointerEvent)
            }
        }
    }

    override fun c(scope: CoroutineScope) {
        val job = scrollJob
        if (job == null) {
            scrollJob = scope.launch(block = ScrollJobBlock(this, null))
        }
    }

    fun trySendDelta(pointerEvent: zq8): Boolean {
        val density = c
        val viewConfig = (viewConfiguration as sn).a
        // Above API 26 the view's scaled scroll factors are used; otherwise both axes fall back to
        // 64 converted through density.s0. All factors are negated.
        val verticalScrollFactor = if (Build.VERSION.SDK_INT > 26) {
            (-(viewConfig.getScaledVerticalScrollFactor()))
        } else {
            -(density.s0(z53(64.0f)))
        }
        val horizontalScrollFactor = if (Build.VERSION.SDK_INT > 26) {
            (-(viewConfig.getScaledHorizontalScrollFactor()))
        } else {
            -(density.s0(z53(64.0f)))
        }
        // The scroll amounts of all changes in the event are summed into one offset.
        val scrollAmount = pointerEvent.a.fold(e18.b) { acc, change ->
            acc + change.j
        }
        val x = Float.fromBits((scrollAmount.a shr 32).toInt()) * horizontalScrollFactor
        val y = Float.fromBits((scrollAmount.a and 0xffffffffL).toInt()) * verticalScrollFactor
        // The scaled x and y are repacked in the same high/low 32-bit layout.
        val offset = e18((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
        val scrollingLogic = a
        val dominantComponent = scrollingLogic.j(scrollingLogic.f(offset))
        // A zero dominant component cannot scroll. A positive one checks a.d() and a negative one
        // checks a.c().
        val canScroll = if (dominantComponent == 0.0f) false else {
            if (dominantComponent > 0.0f) {
                scrollingLogic.a.d()
            } else {
                scrollingLogic.a.c()
            }
        }
        if (canScroll) {
            val mouseWheelScrollDelta =
                MouseWheelScrollDelta(offset, pointerEvent.a.first().b, false)
            val trySend = deltaChannel.trySend(mouseWheelScrollDelta)
            return trySend.isSuccess
        }
        // When no scroll is possible, the result falls back to d.
        return d
    }

    private fun dispatchMouseWheelScroll(scope: jr7, delta: Float): Float {
        val scrollingLogic = a
        // Maps a one-axis float into an offset and performs the scroll with it. The consumed
        // offset comes back as a float along the scroll axis.
        val scrollOffset = scrollingLogic.i(scrollingLogic.e(delta))
        val scopeLogic = (scope as h8a).a
        return scrollingLogic.h(scrollingLogic.f(scopeLogic.performScroll(scopeLogic.k, scrollOffset, lr7.b)))
    }

    data class MouseWheelScrollDelta(
        val value: e18,
        val timeMillis: Long,
        val shouldApplyImmediately: Boolean
    ) {
        /**
         * For example, timestamps 100 and 120 merge to 120, and the receiver's flag always wins.
         */
        fun addDelta(other: MouseWheelScrollDelta): MouseWheelScrollDelta {
            return MouseWheelScrollDelta(
                value = value + other.value,
                timeMillis = maxOf(
                    timeMillis,
                    other.timeMillis
                ),
                shouldApplyImmediately = shouldApplyImmediately
            )
        }
    }

    companion object {
        fun sumOrNull(
            channel: Channel<MouseWheelScrollDelta>
        ): MouseWheelScrollDelta? {
            var mouseWheelScrollDelta: MouseWheelScrollDelta? = null
            // Folds every delta that the untilNull sequence yields into one with addDelta, and
            // returns null if it yields none.
            DeltaChannelLambda(channel, 0).untilNull()
                .forEach { delta ->
                    val currentDelta = mouseWheelScrollDelta
                    if (currentDelta == null) {
                        mouseWheelScrollDelta = delta
                    } else {
                        mouseWheelScrollDelta = currentDelta.addDelta(delta)
                    }
                }
            return mouseWheelScrollDelta
        }
    }
}
