/*
 * Placement callback that puts the held placeable at offset 0, 0 within its parent.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
class PlaceLambda(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        // place is only reachable inside a PlacementScope, hence the with block.
        with(placementScope) { placeable.place(0, 0) }
    }
}
