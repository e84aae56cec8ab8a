/*
 * Places one measured child at an offset from the start or the end of the layout, on the axis the
 * alignment line does not run along. The other coordinate is zero.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class AlignedPlacementAction(val alignmentLine: AlignmentLine, val before: Dp, val position: Int, val size: Int, val after: Int, val placementResult: Placeable, val height: Int) : Function1<Placeable.PlacementScope, Unit> {
    public override operator fun invoke(scope: Placeable.PlacementScope) {
        // A horizontal line offsets the content vertically, any other line horizontally.
        val isHorizontal: Boolean = alignmentLine is HorizontalAlignmentLine
        // If before is set, the child starts at position. If not, it is pinned to the end: with
        // size 100, after 10 and width 30, x is 60.
        val x = if (isHorizontal) 0 else if (before != Dp.Unspecified) position else size - after - placementResult.width
        // With before unset, the child sits after pixels above the bottom edge given by height.
        // Otherwise it starts at position.
        val y = if (!isHorizontal) 0 else if (before == Dp.Unspecified) height - after - placementResult.height else position
        with(scope) {
            placementResult.placeRelative(x, y)
        }
    }
}
