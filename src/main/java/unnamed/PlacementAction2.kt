/*
 * Places the wrapped placeable at offset (0, 0) within the current placement scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementAction2(private val layout: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            layout.place(0, 0)
        }
    }
}
