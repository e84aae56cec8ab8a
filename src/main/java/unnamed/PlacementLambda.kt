package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Places the wrapped placeable at the origin (0, 0) of the given scope.
 */
class PlacementLambda(@JvmField val placeable: Placeable) : Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(0, 0)
        }
    }
}
