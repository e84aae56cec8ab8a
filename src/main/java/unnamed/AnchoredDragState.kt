/*
 * Keeps a draggable sheet's settled value, pixel offset, anchors and last velocity in Compose
 * state, and moves the offset between anchors. Drags run through anchoredDrag under mutatorMutex.
 * Each drag settles currentValue in a finally block, but only when the offset ends within 0.5 of
 * an anchor that is accepted. findTargetAnchor picks where a released drag should go, and
 * animateToClosestAnchor animates there. trySnapTo and updateAnchors move the offset without
 * suspending.
 */
package unnamed

import com.torberio.scoop.core.ui.compose.modalbottomsheet.internal.animateTo
import com.torberio.scoop.core.ui.compose.modalbottomsheet.internal.emptyDraggableAnchors
import kotlin.math.abs

/**
 * The primary constructor leaves anchors empty and offset NaN. maxOffsetProvider is the velocity
 * threshold that findTargetAnchor compares release velocities against.
 */
class AnchoredDragState<T : Any> internal constructor(
    initialValue: T,
    private val positionalThresholdFn: Function1<Float, Float>,
    private val maxOffsetProvider: Supplier2<Float>,
    private val animationSpec: SheetAnimationSpec,
    private val confirmValueChange: Function1<Any?, Boolean> = DrawCacheReadsChannel(3),
    private val dragBlock: SuspendFunction1<Any?, Unit> = MultiStateLambda(2, 0, null)
) {
    /**
     * Serializes drags through mutate. trySnapTo uses its inner mutex with tryLock, so a snap
     * fails at once instead of waiting behind a running drag.
     */
    private val mutatorMutex = MutationCoordinator2()
    private val dragScopeImpl = ForwardingFlow(this)
    /**
     * This is the settled value. It is written at the end of a drag on an accepted anchor, by
     * trySnapTo, by setCurrentValue, or directly for a target that has no position.
     */
    val currentValueState = ComposeStateFactory.mutableStateOf(initialValue)
    private val targetValueState =
        ComposeStateFactory.derivedStateOf(
            RestartableSheetAction(
                this, 0
            )
        )
    private val _currentValue get() = currentValueState.value

    init {
        ComposeStateFactory.derivedStateOf(
            RestartableSheetAction(
                this,
                1
            )
        )
    }

    /**
     * NaN means no position yet. requireOffset then throws, coerceOffset counts it as 0, and the
     * default target in updateAnchors falls back to targetValue.
     */
    private val offsetState = FloatStateFactory.mutableFloatStateOf(Float.NaN)

    var offset: Float
        get() = offsetState.floatValue
        private set(value) {
            offsetState.floatValue = value
        }

    private val anchorsDerived =
        ComposeStateFactory.derivedStateOf(ComposeStateFactory.structuralEqualityPolicy(), RestartableSheetAction(this, 2))

    private val lastVelocityState = FloatStateFactory.mutableFloatStateOf(0f)

    var lastVelocity: Float
        get() = lastVelocityState.floatValue
        private set(value) {
            lastVelocityState.floatValue = value
        }

    /**
     * Holds a value that a snap could not reach because a drag held the mutex. updateAnchors sets
     * it, and trySnapTo and the targeted anchoredDrag clear it.
     */
    internal var dragTargetState = ComposeStateFactory.mutableStateOf<T?>(null)
        private set

    var anchorsState = ComposeStateFactory.mutableStateOf(emptyDraggableAnchors())
        private set

    val requireOffset: Float
        get() {
            if (!offset.isNaN()) {
                return offset
            }
            error(
                "The offset was read before being initialized. Did you access the offset in a phase " +
                        "before layout, like effects or composition?"
            )
        }


    private val anchoredDragScope: DragScopeAdapter<T?> = DragScopeAdapter<T?>(this)

    internal constructor(
        initialValue: T,
        anchors: AnchorsSpec,
        positionalThreshold: Function1<Float, Float>,
        velocityThreshold: Supplier2<Float>,
        animationSpec: SheetAnimationSpec,
        confirmValueChange: Function1<Any?, Boolean> = DrawCacheReadsChannel(3),
        dragBlock : SuspendFunction1<Any?, Unit> = MultiStateLambda(2, 1, null)
    ) : this(
        initialValue = initialValue,
        positionalThresholdFn = positionalThreshold,
        maxOffsetProvider = velocityThreshold,
        animationSpec = animationSpec,
        confirmValueChange = confirmValueChange,
        dragBlock = dragBlock
    ) {
        // Anchors must be set before the snap, because trySnapTo looks the position up in them. If
        // initialValue has no position, only currentValue is set and offset stays NaN.
        anchorsState.value = anchors
        trySnapTo(initialValue)
    }

    val targetValue: T
        get() {
            return targetValueState.value
        }

    val anchors: AnchorsSpec
        get() {
            return anchorsState.value
        }

    suspend fun anchoredDrag(
        dragPriority: DragPriority = DragPriority.Default,
        block: TriFunction<SheetDragScope, AnchorsSpec, Float, Unit>
    ) {
        try {
            mutatorMutex.mutate(dragPriority) {
                block.invoke(anchoredDragScope, anchors, lastVelocity)
            }
        } finally {
            // Runs even when the block throws or is cancelled. Example: at offset 299.6, with
            // anchorAt giving an anchor at 300, the difference is 0.4, so that anchor becomes
            // currentValue if confirmValueChange accepts it. At 299.0 the value stays unchanged.
            val closest = anchors.anchorAt(offset)
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(
                    closest
                )
            ) {
                currentValueState.value = closest
            }
        }
    }

    suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: DragPriority = DragPriority.Default,
        ignoreConfirmation: Boolean = false,
        block: QuadFunction<SheetDragScope, AnchorsSpec, T, Float, Unit>
    ) {
        // A target with no position becomes currentValue at once, with no drag and no
        // confirmation.
        if (!anchors.hasPositionFor(targetValue)) {
            currentValueState.value = targetValue
            return
        }
        try {
            mutatorMutex.mutate(dragPriority) {
                block.invoke(anchoredDragScope, anchors, targetValue, lastVelocity)
            }
        } finally {
            dragTargetState.value = null
            val closest = anchors.anchorAt(offset)
            // Uses the same settling rule as the untargeted drag, except that ignoreConfirmation
            // skips confirmValueChange.
            if (closest != null && abs(offset - anchors.positionOf(closest)) <= 0.5f && (ignoreConfirmation || confirmValueChange.invoke(
                    closest
                )))
            {
                currentValueState.value = closest
            }
        }
    }
    /**
     * proposedOffset is a delta that is added to the offset (0 while NaN) and then clamped.
     * Example: offset 100 plus 50, with anchors spanning 0 to 120, gives 120.
     */
    fun coerceOffset(proposedOffset: Float): Float {
        val max = (if (offset.isNaN()) 0f else offset) + proposedOffset
        return max.coerceIn(anchors.minPosition(), anchors.maxPosition())
    }

    /**
     * The cast throws if anchors is not an AnchorsImpl. Each !! throws when no next anchor exists
     * in the drag direction.
     */
    fun findTargetAnchor(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchorsImpl = anchors as AnchorsImpl
        val currentPosition = anchorsImpl.positionOf(currentValue)

        val velocityThreshold = maxOffsetProvider()
        if (currentPosition == offset) {
            return currentValue
        }
        return when {
            currentPosition.isNaN() -> currentValue
            currentPosition < offset -> {
                if (velocity >= velocityThreshold) {
                    anchorsImpl.nextAnchor(offset, upward = true)!!
                } else {
                    val forwardAnchor = anchorsImpl.nextAnchor(offset, upward = true)!!
                    val forwardAnchorPosition = anchorsImpl.positionOf(forwardAnchor)
                    // On a slow release the offset must pass currentPosition plus the threshold of
                    // the gap. Example: current at 0, next anchor at 400 and a threshold returning
                    // half its input give 200, so offset 150 stays and 250 moves on.
                    if (offset < abs(currentPosition + abs(positionalThresholdFn(abs(forwardAnchorPosition - currentPosition))))) {
                        currentValue
                    } else {
                        forwardAnchor
                    }
                }
            }
            else -> {
                if (velocity <= -velocityThreshold) {
                    anchorsImpl.nextAnchor(offset, upward = false)!!
                } else {
                    val backwardAnchor = anchorsImpl.nextAnchor(offset, upward = false)!!
                    val backwardAnchorPosition = anchorsImpl.positionOf(backwardAnchor)
                    // Moving the other way, the line is currentPosition minus the threshold of the
                    // gap. Example: current at 400, backward anchor at 0 and a half-gap threshold
                    // give 200, so offset 300 stays and 150 moves back.
                    val upperBound = abs((currentPosition - abs(positionalThresholdFn(abs(currentPosition - backwardAnchorPosition)))))
                    if (offset < 0f) {
                        if (abs(offset) < upperBound) {
                            currentValue
                        } else {
                            backwardAnchor
                        }
                    } else {
                        if (offset > upperBound) {
                            currentValue
                        } else {
                            backwardAnchor
                        }
                    }
                }
            }
        }
    }

    fun setCurrentValue(value: T) {
        currentValueState.value = value
    }

    /**
     * Needs a laid-out offset. If confirmValueChange rejects the chosen anchor, it animates back
     * to the current value instead.
     */
    internal suspend fun animateToClosestAnchor(velocity: Float) : Any? {
        val currentValue = _currentValue
        val closestValue = findTargetAnchor(requireOffset, velocity, currentValue)
        return if (this.confirmValueChange.invoke(closestValue)) {
            animateTo(
                closestValue,
                velocity)
        } else {
            animateTo(
                currentValue,
                velocity)
        }
    }

    fun trySnapTo(targetValue: T): Boolean {
        // tryLock does not suspend. A false result means a drag holds the mutex and nothing was
        // changed.
        val mutexLocked = mutatorMutex.mutex.tryLock()
        if (mutexLocked) {
            try {
                val toOffset = anchors.positionOf(targetValue)
                if (!toOffset.isNaN()) {
                    anchoredDragScope.dragTo(toOffset)
                    dragTargetState.value = null
                }
                setCurrentValue(targetValue)
            } finally {
                mutatorMutex.mutex.unlock()
            }
        }
        return mutexLocked
    }

    /**
     * By default the new target is the anchor at the current offset in the new anchors, or
     * targetValue when there is no offset or no such anchor.
     */
    fun updateAnchors(
        newAnchors: AnchorsSpec,
        newTarget: T =
            if (offset.isNaN()) targetValue
            else newAnchors.anchorAt(offset) ?: targetValue
    ) {
        if (anchors != newAnchors) {
            anchorsState.value = newAnchors
            if (!trySnapTo(newTarget)) {
                dragTargetState.value = newTarget
            }
        }
    }

    companion object
}
