/*
 * Placement block that places each stored placeable at (0, 0), in list order, so all children
 * overlap at the parent's top-left.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import java.util.ArrayList

internal class PlaceChildrenBlock(
    private val placeables: ArrayList<Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        for (i in 0 until placeables.size) {
            with(scope) { placeables[i].place(0, 0) }
        }
    }
}
