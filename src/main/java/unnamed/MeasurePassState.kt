/*
 * Keeps request flags and counts of outstanding requests for the main pass and the lookahead pass.
 * The set*Pending setters flip one flag and change the count only when the node's measure/layout
 * pair goes from none set to some set, or back. A change of a count between zero and non-zero is
 * then pushed recursively through layoutNode.v()'s H state. checkPendingLayouts picks which flag
 * to raise from the current layout state. measureLookahead runs a lookahead measure and leaves a
 * lookahead layout pending. requestPendingRemeasure consumes one-shot flags before it asks for a
 * remeasure.
 */
package unnamed

/**
 * Tracks the measure and layout requests of a [LayoutNode] and of its children.
 */
internal class MeasurePassState(
    val layoutNode: LayoutNode
) {
    var lookaheadDelegate: LookaheadPassDelegate? = null
    var measureRequested = false
    var lookaheadMeasureRequested = false
    var layoutRequested = false
    var lookaheadLayoutRequested = false

    var measurePending = false
    var layoutPending = false
    var lookaheadMeasurePending = false
    var lookaheadLayoutPending = false
    var lookaheadLayoutPendingForAlignment = false

    var compositeDirtyState = 0
    var childPlaceOrder = 0

    // Number of this node and its children with an outstanding request; only a change between
    // zero and non-zero is forwarded to the parent.
    var childLayoutCount = 0

    var layoutState = LayoutState.Idle

    val layoutNodeState: MeasurePassDelegate = MeasurePassDelegate(this)

    val outerCoordinator: NodeCoordinator get() = layoutNode.G.d

    // Marks pending requests when the node is asked for them while it is being laid out.
    fun checkPendingLayouts() {
        // Only LayingOut and LookaheadLayingOut mark anything. If layoutNodeState.B is set the
        // node gets a layout request, and otherwise a measure request.
        when (layoutNode.H.layoutState) {
            LayoutState.LayingOut, LayoutState.LookaheadLayingOut -> {
                if (layoutNodeState.B) {
                    setLayoutPending(true)
                } else {
                    setMeasurePending(true)
                }
            }
            else -> {}
        }
        // During LookaheadLayingOut, both the main flag above and a lookahead flag are raised.
        // lookaheadDelegate.v picks layout over measure, and a missing delegate falls back to a
        // lookahead measure request.
        if (layoutNode.H.layoutState == LayoutState.LookaheadLayingOut) {
            val lookaheadDelegate = this.lookaheadDelegate
            if (lookaheadDelegate != null && lookaheadDelegate.v) {
                setLookaheadLayoutPending(true)
            } else {
                setLookaheadMeasurePending(true)
            }
        }
    }

    fun measureLookahead(constraints: Constraints) {
        // Without a lookahead delegate this returns at once. Otherwise every change below goes to
        // delegate.f's state, not directly to this object.
        val delegate = lookaheadDelegate ?: return
        val state = delegate.f
        state.layoutState = LayoutState.LookaheadMeasuring
        val node = state.layoutNode
        // This field is written directly rather than through setLookaheadMeasurePending, so
        // lookaheadChildLayoutCount is not adjusted here.
        state.lookaheadMeasurePending = false
        delegate.z = constraints
        // The state reads LookaheadMeasuring for the whole observed call and returns to Idle only
        // after the flags below are set.
        node.requireOwner().snapshotObserver.observeLookaheadMeasureSnapshotReads(node, delegate.A)
        state.lookaheadLayoutPending = true
        state.lookaheadLayoutPendingForAlignment = true
        val patch = state.layoutNodeState
        // An outermost lookahead root sets both w and x on layoutNodeState; any other node sets
        // only v.
        if (node.isOutMostLookaheadRoot()) {
            patch.w = true
            patch.x = true
        } else {
            patch.v = true
        }
        state.layoutState = LayoutState.Idle
    }

    fun setLookaheadMeasurePending(measurePending: Boolean) {
        // The measure and layout requests of one pass count once together. For example, with
        // lookaheadLayoutRequested true, setting or clearing the measure request leaves
        // lookaheadChildLayoutCount unchanged. The count moves only when the first of the two is
        // set or the last is cleared, and passing the current value again does nothing.
        if (lookaheadMeasureRequested != measurePending) {
            lookaheadMeasureRequested = measurePending
            if (measurePending &&
                !lookaheadLayoutRequested
            ) {
                updateChildLookaheadCount(lookaheadChildLayoutCount + 1)
            } else if (!measurePending &&
                !lookaheadLayoutRequested
            ) {
                updateChildLookaheadCount(lookaheadChildLayoutCount - 1)
            }
        }
    }

    fun setLookaheadLayoutPending(layoutPending: Boolean) {
        // Mirrors setLookaheadMeasurePending with the two flags swapped.
        if (lookaheadLayoutRequested != layoutPending) {
            lookaheadLayoutRequested = layoutPending
            if (layoutPending && !lookaheadMeasureRequested) {
                updateChildLookaheadCount(lookaheadChildLayoutCount + 1)
            } else if (!layoutPending && !lookaheadMeasureRequested) {
                updateChildLookaheadCount(lookaheadChildLayoutCount - 1)
            }
        }
    }

    fun setMeasurePending(measurePending: Boolean) {
        // Same rule as the lookahead setters, applied to measureRequested and childLayoutCount.
        if (measureRequested != measurePending) {
            measureRequested = measurePending
            if (measurePending && !layoutRequested) {
                updateChildLayoutCount(childLayoutCount + 1)
            } else if (!measurePending && !layoutRequested) {
                updateChildLayoutCount(childLayoutCount - 1)
            }
        }
    }

    /**
     * Lookahead counterpart of childLayoutCount, kept by the same zero/non-zero rule.
     */
    var lookaheadChildLayoutCount = 0

    // Same as updateChildLayoutCount, for the lookahead requests.
    fun updateChildLookaheadCount(count: Int) {
        val prevChildLayoutCount = lookaheadChildLayoutCount
        lookaheadChildLayoutCount = count
        // For example, going from 2 to 1 stops here, while going from 1 to 0 lowers the next count
        // up by one.
        if ((prevChildLayoutCount == 0) != (count == 0)) {
            layoutNode.v()?.let {
                it.H.updateChildLookaheadCount(
                    if (count == 0) it.H.lookaheadChildLayoutCount - 1 else it.H.lookaheadChildLayoutCount + 1
                )
            }
        }
    }

    fun setLayoutPending(layoutPending: Boolean) {
        // Mirrors setMeasurePending with the two flags swapped.
        if (layoutRequested != layoutPending) {
            layoutRequested = layoutPending
            if (layoutPending && !measureRequested) {
                updateChildLayoutCount(childLayoutCount + 1)
            } else if (!layoutPending && !measureRequested) {
                updateChildLayoutCount(childLayoutCount - 1)
            }
        }
    }

    // Tells the parent when this node starts or stops having outstanding requests.
    fun updateChildLayoutCount(count: Int) {
        val prevChildLayoutCount = childLayoutCount
        childLayoutCount = count
        // The recursion climbs only while each count crosses zero, so it stops at the first count
        // that stays non-zero.
        if ((prevChildLayoutCount == 0) != (count == 0)) {
            layoutNode.v()?.H?.let { parentState ->
                val delta = if (count == 0) parentState.childLayoutCount - 1 else parentState.childLayoutCount + 1
                parentState.updateChildLayoutCount(delta)
            }
        }
    }

    fun requestPendingRemeasure() {
        val patch = layoutNodeState
        // patch.r works as a one-shot flag: it is cleared before the request, so later calls do
        // nothing until it is set again. patch.s takes the current outerCoordinator.a() value.
        if ((patch.s != null || patch.f.outerCoordinator.a() != null) &&
            patch.r
        ) {
            patch.r = false
            patch.s = patch.f.outerCoordinator.a()
            layoutNode.v()?.requestRemeasure()
        }
        val lookaheadDelegate = lookaheadDelegate
        // This returns when there is no delegate, or when both y and the c1() value are null. c1()
        // must be non-null here, or !! throws.
        if (lookaheadDelegate == null ||
            (lookaheadDelegate.y == null && lookaheadDelegate.f.outerCoordinator.c1()!!
                .u.a() == null)
        ) {
            return
        }
        if (lookaheadDelegate.x) {
            lookaheadDelegate.x = false
            lookaheadDelegate.y = lookaheadDelegate.f.outerCoordinator.c1()!!
                .u.a()
            // The outermost lookahead root asks for a regular remeasure, and any other node asks
            // for a lookahead remeasure.
            when (layoutNode.isOutMostLookaheadRoot()) {
                true -> layoutNode.v()?.requestRemeasure()
                false -> layoutNode.v()?.let { it.requestLookaheadRemeasure() }
            }
        }
    }
}
