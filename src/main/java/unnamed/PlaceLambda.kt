package unnamed

class PlaceLambda(private val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        // place, unlike placeRelative, does not mirror the position for RTL layouts.
        placementScope.place(placeable, 0, 0)
    }
}
