/*
 * Places the child at the rounded float coordinates without right-to-left mirroring. Math.round
 * rounds halves upward, so 2.5 becomes 3.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class SpacingPlacementAction(val placementResult: Placeable, val x: Float, val y: Float) : Function1<Placeable.PlacementScope, Unit> {
    public override operator fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placementResult.place(Math.round(x), Math.round(y))
        }
    }
}
