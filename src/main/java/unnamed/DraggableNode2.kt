/*
 * A drag-gesture node that also publishes scroll semantics actions and feeds pointer events to two
 * lazily created trackers, one begun on press and one on release, exit or cancel. Subclasses
 * supply the scroll logic, the fling holder and both trackers. drawScroll wraps the scroll logic
 * in lambdas that are built while enabled and then reused. Density changes and attachment push the
 * current density to both trackers and, while attached, rebuild the fling decay from it.
 */
package unnamed

/**
 * Drag gesture node that also exposes scroll semantics actions and
 * tracks presses and releases with dedicated trackers.
 */
abstract class ScrollDragNode(
    overscrollEffect: OverscrollController?,
    flingBehavior: FlingConfig,
    reverseDirection: Boolean,
    interactionSource: InteractionTracker?,
    orientation: DragOrientation,
) : BaseDragNode(
    canDragCalculation,
    reverseDirection,
    interactionSource,
    orientation
), SemanticsApplier {

    val dispatcher = NodeDispatcher()

    /** Returns the fling holder whose decay is rebuilt from the current density. */
    abstract fun createFlingBehavior(): FlingDecayBase

    /** Returns the scrolling logic used by the semantics actions. */
    abstract fun getDragBounds(): NestedScrollDelegate

    /** Creates the tracker that is started when a press arrives. */
    abstract fun createStartTracker(): ScrollHelper

    /** Creates the tracker that is started when the pointer is released or leaves. */
    abstract fun createEndTracker(): VelocityTracker2

    abstract suspend fun performFling(velocity: Long): Any

    /**
     * Once built, these lambdas are never cleared, so they are still exposed after the node is
     * later disabled.
     */
    private var scrollByAction: ((Float, Float) -> Boolean)? = null
    private var scrollByOffsetAction: (suspend (Long) -> Long)? = null
    /**
     * These flags, not tracker nullness, guard creation, so each factory runs at most once per
     * node even if it returns null.
     */
    private var startCreated = false
    private var endCreated = false
    private var startTracker: GestureTracker? = null
    private var endTracker: GestureTracker? = null

    override fun autoInvalidate(): Boolean = false

    override fun drawScroll(drawScope: SemanticsReceiver) {
        if (enabled && (scrollByAction == null || scrollByOffsetAction == null)) {
            scrollByAction = { x: Float, y: Float -> getDragBounds().scrollBy(x, y) }
            scrollByOffsetAction = { offset: Long -> getDragBounds().scrollByOffset(offset) }
        }
        scrollByAction?.let { drawScope.scrollBy(action = it) }
        scrollByOffsetAction?.let { drawScope.scrollByOffset(it) }
    }

    override fun onDensityChanged() {
        startTracker?.density = requireDensity()
        endTracker?.density = requireDensity()

        // The returned holder is cast to SplineFlingDecay and given a spline decay built from the
        // current density.
        if (isAttached) {
            val density = requireDensity()
            (createFlingBehavior() as SplineFlingDecay).decay =
                DecayUtils.splineBasedDecay(density)
        }
    }

    override fun onAttach() {
        cancelPointerInput()
        startTracker?.density = requireDensity()
        endTracker?.density = requireDensity()
        cancelPointerInput()
        if (isAttached) {
            val density = requireDensity()
            (createFlingBehavior() as SplineFlingDecay).decay =
                DecayUtils.splineBasedDecay(density)
        }
    }

    override fun onDragStopped(velocity: Long) {
    }

    override fun onPointerEvent(pointerEvent: GesturePointerEvent, pass: EventPass, bounds: Long) {
        // Base drag handling sees only events where at least one change has a type canDrag
        // accepts, while the tracker logic below runs for every event whenever the node is
        // enabled.
        if (pointerEvent.changes.any { canDrag(it.type) }) {
            super.onPointerEvent(pointerEvent, pass, bounds)
        }

        if (enabled) {
            // The gesture node is created and delegated to only once, on the first event that
            // arrives while enabled.
            if (gestureNode == null) {
                val node = gestureNode(this)
                delegate(node)
                gestureNode = node
            }
            // Only the Initial pass of a press begins the start tracker at the node's current
            // coordinates, but every pass is forwarded to it afterwards.
            if (pass == EventPass.Initial && pointerEvent.type == PointerEventKind.Press) {
                if (!startCreated) {
                    startTracker = createStartTracker()
                    startCreated = true
                }
                startTracker?.begin(requireCoordinates())
            }
            startTracker?.onPointerEvent(pointerEvent, pass, bounds)
            if (pass == EventPass.Initial &&
                (pointerEvent.type == PointerEventKind.Release ||
                    pointerEvent.type == PointerEventKind.Exit ||
                    pointerEvent.type == PointerEventKind.Cancel)
            ) {
                if (!endCreated) {
                    endTracker = createEndTracker()
                    endCreated = true
                }
                endTracker?.begin(requireCoordinates())
            }
            endTracker?.onPointerEvent(pointerEvent, pass, bounds)
        }
    }

    override fun getIsScrollable(): Boolean {
        val bounds = getDragBounds()
        // Scrollable here means currently moving: true while the scroll state is scrolling or a
        // scrollable parent is in progress, and false when there is no parent and nothing is
        // scrolling.
        return bounds.scrollState.isScrolling() || bounds.scrollableParent?.isInProgress() == true
    }
}
