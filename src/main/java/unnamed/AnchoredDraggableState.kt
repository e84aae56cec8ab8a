/*
 * Holds the position of a draggable value that settles on anchors. The offset, the settled target,
 * the anchors and any in-flight drag target are all snapshot state, so readers see each change.
 * Drags run through anchoredDrag, which serializes them by priority in MutationCoordinator. When a
 * drag ends within 0.5 px of an anchor that confirmValueChange accepts, that anchor becomes the
 * target. computeTarget picks where a release should settle, animateTo and trySnapTo move there,
 * and updateAnchors swaps the anchor set and tries to snap.
 */
package unnamed

public class AnchoredDraggableState<T> internal constructor(
    initialValue: T,
    public val positionalThreshold: (totalDistance: Float) -> Float,
    public val velocityThreshold: () -> Float,
    public val animationSpec: AnimationSpec<Float>,
    public val confirmValueChange: (newValue: T) -> Boolean = { true },
) {
    // The body runs after every property initializer. The anchors are set before trySnapTo so that
    // initialValue has a position to snap to, which moves the offset off NaN.
    public constructor(
        initialValue: T,
        anchors: DraggableAnchors<T>,
        positionalThreshold: (totalDistance: Float) -> Float,
        velocityThreshold: () -> Float,
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (newValue: T) -> Boolean = { true },
    ) : this(initialValue, positionalThreshold, velocityThreshold, animationSpec, confirmValueChange) {
        anchorsState.value = anchors
        trySnapTo(initialValue)
    }

    internal val mutationCoordinator = MutationCoordinator()

    private val dragHelper = CombineFlows(state = this)

    private val targetValueState = mutableStateOf(initialValue)

    // An in-flight dragTarget takes priority, so during a targeted drag readers see the
    // destination rather than the last settled value.
    private val currentValue =
        derivedStateOf {
            dragTarget.value ?: targetValueState.value
        }

    private val closestValue =
        derivedStateOf {
            anchors.closestAnchor(position = requireOffset())
        }

    // NaN means the offset has not been set yet; requireOffset throws on it and coerceOffset
    // treats it as 0.
    private val offsetState = mutableFloatStateOf(Float.NaN)

    init {
        // Derived state that is created here but never kept.
        derivedStateOf(structuralEqualityPolicy()) { offset }
    }

    private val lastVelocityState = mutableFloatStateOf(0f)

    // This is non-null only while a targeted anchoredDrag runs, or after updateAnchors could not
    // snap because a drag held the lock.
    internal val dragTarget: MutableState<T?> = mutableStateOf(null)

    private val anchorsState: MutableState<DraggableAnchors<T>> = mutableStateOf(emptyDraggableAnchors())

    val anchors: DraggableAnchors<T>
        get() = anchorsState.value

    private val anchoredDragScope: DragLogic<T> =
        DragLogic(state = this)

    public val offset: Float
        get() = offsetState.floatValue

    internal fun requireOffset(): Float {
        if (offset.isNaN()) error("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return offset
    }

    private fun setTargetValue(value: T) {
        targetValueState.value = value
    }

    public suspend fun anchoredDrag(
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend DragScope.() -> Unit,
    ) {
        // The finally block also runs when the block throws or is cancelled by a higher-priority
        // mutation. For example, with anchors at 0 and 300, ending at 299.6 settles on the 300
        // anchor, while ending at 250 leaves the target unchanged.
        try {
            mutationCoordinator.mutate(dragPriority) { anchoredDragScope.block() }
        } finally {
            val closest = anchors.closestAnchor(position = offset)
            if (closest != null && Math.abs(offset - anchors.positionOf(anchor = closest)) <= 0.5f && confirmValueChange(closest)) {
                targetValueState.value = closest
            }
        }
    }

    public suspend fun anchoredDrag(
        targetValue: T,
        dragPriority: MutatePriority = MutatePriority.Default,
        block: suspend DragScope.(targetValue: T) -> Unit,
    ) {
        // For a value with no anchor, only the target is recorded and nothing moves.
        if (!anchors.hasAnchorFor(value = targetValue)) {
            targetValueState.value = targetValue
            return
        }
        try {
            mutationCoordinator.mutate(dragPriority) {
                dragTarget.value = targetValue
                anchoredDragScope.block(targetValue)
            }
        } finally {
            // This is cleared first so that currentValue falls back to the settled target.
            dragTarget.value = null
            val closest = anchors.closestAnchor(position = offset)
            if (closest != null && Math.abs(offset - anchors.positionOf(anchor = closest)) <= 0.5f && confirmValueChange(closest)) {
                targetValueState.value = closest
            }
        }
    }

    // A fast enough release goes to the next anchor in the direction of travel; otherwise the
    // positional threshold decides. For example, with the current anchor at 0, the upper anchor at
    // 300 and a threshold of half the distance, the cut-off is 150, so offset 120 stays and 160
    // moves up.
    internal fun computeTarget(
        offset: Float,
        velocity: Float,
        currentValue: T,
    ): T {
        val currentAnchors = anchors
        val currentAnchorPosition = currentAnchors.positionOf(anchor = currentValue)
        val velocityThresholdPx = velocityThreshold()

        return if (currentAnchorPosition == offset) {
            currentValue
        } else if (currentAnchorPosition.isNaN()) {
            currentValue
        } else if (currentAnchorPosition < offset) {
            if (velocity >= velocityThresholdPx) {
                currentAnchors.closestAnchor(position = offset, searchUpwards = true)!!
            } else {
                val upper = currentAnchors.closestAnchor(position = offset, searchUpwards = true)!!
                val distance = Math.abs(positionalThreshold(Math.abs(currentAnchors.positionOf(anchor = upper) - currentAnchorPosition)))
                val relativeThreshold = Math.abs(currentAnchorPosition + distance)
                if (offset < relativeThreshold) currentValue else upper
            }
        } else if (velocity <= -velocityThresholdPx) {
            currentAnchors.closestAnchor(position = offset, searchUpwards = false)!!
        } else {
            val lower = currentAnchors.closestAnchor(position = offset, searchUpwards = false)!!
            val distance = Math.abs(positionalThreshold(Math.abs(currentAnchorPosition - currentAnchors.positionOf(anchor = lower))))
            val relativeThreshold = Math.abs(currentAnchorPosition - distance)
            // When moving down from 300 toward 0 with the same half threshold, the cut-off is 150:
            // offset 200 stays on the current anchor and 100 drops to the lower one.
            if (offset < 0f) {
                if (Math.abs(offset) < relativeThreshold) currentValue else lower
            } else {
                if (offset > relativeThreshold) currentValue else lower
            }
        }
    }

    // The delta is added to the offset and the sum is clamped to the anchor span. With no anchors
    // both bounds are NaN, every comparison with them is false, and the sum comes back unchanged.
    internal fun coerceOffset(proposedOffset: Float): Float {
        val newOffset = (if (offset.isNaN()) 0f else offset) + proposedOffset
        return newOffset
            .coerceIn(
                minimumValue = anchors.minPositionOrNull() ?: Float.NaN,
                maximumValue = anchors.maxPositionOrNull() ?: Float.NaN,
            )
    }

    // targetOffset is passed as the velocity for both computeTarget and the animation. A rejected
    // target animates back to the current target.
    public suspend fun animateTo(targetOffset: Float) {
        val latestTarget = targetValueState.value
        val targetValue =
            computeTarget(offset = requireOffset(), velocity = targetOffset, currentValue = latestTarget)
        if (confirmValueChange(targetValue)) {
            ItemContentType.animateTo(state = this, targetValue = targetValue, velocity = targetOffset)
        } else {
            ItemContentType.animateTo(state = this, targetValue = latestTarget, velocity = targetOffset)
        }
    }

    // tryLock does not suspend, so this returns false at once while any drag holds the mutex. The
    // target is recorded even when it has no anchor, and in that case the offset is left alone.
    public fun trySnapTo(targetValue: T): Boolean {
        val wasLocked = mutationCoordinator.mutex.tryLock()
        if (!wasLocked) return false

        try {
            val targetOffset = anchors.positionOf(anchor = targetValue)
            if (!targetOffset.isNaN()) {
                anchoredDragScope.dragTo(newOffset = targetOffset)
                dragTarget.value = null
            }
            setTargetValue(targetValue)
        } finally {
            mutationCoordinator.mutex.unlock()
        }
        return true
    }

    public fun updateAnchors(
        newAnchors: DraggableAnchors<T>,
        newTarget: T =
            if (!offset.isNaN()) {
                newAnchors.closestAnchor(position = offset) ?: currentValue.value
            } else {
                currentValue.value
            },
    ) {
        // Equal anchors do nothing. Otherwise, if a drag blocks the snap, dragTarget carries the
        // new target so that currentValue still reports it.
        if (anchors != newAnchors) {
            anchorsState.value = newAnchors
            if (!trySnapTo(targetValue = newTarget)) {
                dragTarget.value = newTarget
            }
        }
    }

    public companion object
}
