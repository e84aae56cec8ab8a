package unnamed

import androidx.compose.ui.layout.Placeable
// Places the given placeable at the origin.
class PlaceChildLambda(val layoutScope: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Unlike placeRelative, place does not mirror for right-to-left layouts, so the child
        // always sits at the left edge.
        with(p1) { layoutScope.place(0, 0) }
    }
}
