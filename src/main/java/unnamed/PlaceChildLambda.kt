package unnamed

import androidx.compose.ui.layout.Placeable
// Places the given placeable at the origin.
class PlaceChildLambda(val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Unlike placeRelative, place does not mirror for right-to-left layouts, so the child
        // always sits at the left edge.
        with(scope) { placeable.place(0, 0) }
    }
}
