/*
 * Measures its child and asks anchors for an anchor set and target, built from the measured size
 * and the constraints. It pushes these into the drag state when the anchors change. In lookahead
 * passes this happens only once until reset clears the flag, and placement is handed to
 * LambdaDispatcher.
 */
package unnamed

internal class MeasureModifierNode(
    var state: AnchoredDragState<Any?>,
    var anchors: (yi5, m62) -> StringPair<AnchorsSpec<*>, *>,
    var orientation: l88,
): ModifierNode(), LayoutMeasurer {
    var onRemeasuredCalled: Boolean = false;

    override fun reset() {
        this.onRemeasuredCalled = false;
    }

    override fun measure(scope: LayoutScope, measurable: rw6, constraints: m62): MeasuredContent {
        val placeable = measurable.J(constraints);
        // Recomputes on every ordinary pass but only on the first lookahead pass after reset; for
        // example, width 100 and height 50 pack to (100 shl 32) or 50.
        if (!scope.isLookingAhead || !onRemeasuredCalled) {
            // The size packs the width into the high 32 bits and the height into the low 32 bits.
            val anchorsAndTarget = anchors(yi5((placeable.height.toLong() and 0xffffffffL) or (placeable.width.toLong() shl 32)), constraints);
            val newAnchors = anchorsAndTarget.first as AnchorsSpec<Any?>
            val newTarget = anchorsAndTarget.second

            if (!(state.anchors == newAnchors)) {
                state.anchorsState.value = newAnchors;
                // When snapping to the new target fails, the target is only recorded as the drag
                // target.
                if (!state.trySnapTo(newTarget)) {
                    state.dragTargetState.value = newTarget;
                }
            }
        }

        // Once a lookahead pass sets the flag, it stays true until reset.
        onRemeasuredCalled  = if (scope.isLookingAhead) true else onRemeasuredCalled;
        return scope.layout(placeable.width, placeable.height, placementBlock = LambdaDispatcher(scope, this, placeable, 14));
    }
}
