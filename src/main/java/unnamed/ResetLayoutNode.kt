package unnamed

// Logical: layout node holding a "reset" state; with fixed constraints it lays out at the maximum size, otherwise it clears the state and measures its content
class ResetLayoutNode : LayoutNodeBase(), LayoutMeasurer {
    val resetState: ResetLayoutState = ResetLayoutState(LayoutConstraints(0, 0, 0, 0), "reset")

    override fun i0(scope: LayoutScope, measurable: Measurable, constraints: Long): MeasureResult {
        // Both width and height must be fixed; this path leaves the reset state untouched.
        if (OS.getHasFixedWidth_impl(constraints) && OS.getHasFixedHeight_impl(constraints)) { // Logical: fixed constraints use the maximum size directly
            val maxHeight: Int = OS.getMaxHeight_impl(constraints)
            val maxWidth = OS.getMaxWidth_impl(constraints)
            return scope.layout(maxWidth, maxHeight, placementBlock = PlacementBlock(this, measurable, maxWidth, maxHeight))
        }
        // Clearing happens once, so later passes skip writing the state and calling
        // setStackSpacing.
        if (this.resetState.e().a != -1) { // Logical: -1 marks the state as already cleared
            this.resetState.f(LayoutConstraints(-1, -1, -1, -1)) // Logical: clears the state
            // Runs only right after the state actually changed from uncleared to cleared.
            setStackSpacing()
        }
        val placeable = measurable.J(constraints) // Logical: measures the content with the incoming constraints
        return scope.layout(placeable.width, placeable.height, placementBlock = PlaceableAction(placeable, 9))
    }

    // Logical: returns the given state while the reset state is cleared, else the reset state
    override fun a1(slot: ComposableSlotHolder): ComposableSlotHolder {
        // Until the first non-fixed measure clears the state, resetState replaces the given slot;
        // afterwards the slot passes through.
        return if (resetState.e().a == -1) slot else resetState
    }

    // Logical: intrinsic measurements delegate to the content
    override fun V(constraints: DensityScope, layoutNode: IntrinsicMeasurable, floorNum: Int): Int = layoutNode.d(floorNum)
    /**
     * Always false, whatever the state.
     */
    override fun P0(): Boolean = false
    override fun M0(constraints: DensityScope, layoutNode: IntrinsicMeasurable, floorNum: Int): Int = layoutNode.F(floorNum)
    override fun P(constraints: DensityScope, layoutNode: IntrinsicMeasurable, floorNum: Int): Int = layoutNode.C(floorNum)
    override fun d0(constraints: DensityScope, layoutNode: IntrinsicMeasurable, floorNum: Int): Int = layoutNode.z(floorNum)
}
