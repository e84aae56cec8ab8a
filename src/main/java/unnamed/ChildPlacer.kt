/*
 * Places five pre-measured groups of children when called with a placement scope, walking each
 * list in index order and the groups in the order top, center, bottom, start, end. Every x
 * position is zero except for end items.
 */
package unnamed

class ChildPlacer(
    val topPlaceables: ArrayList<Placeable>,
    val centerPlaceables: ArrayList<Placeable>,
    val bottomPlaceables: ArrayList<Placeable>,
    val startPlaceables: ArrayList<Placeable>,
    val endPlaceables: ArrayList<Placeable>,
    val topOffset: Int,
    val height: Int,
    val bottomPadding: Int,
    val startPadding: Int?,
    val alignment: EdgeOffsets?,
    val endPadding: Int?
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placer = scope
        val size = topPlaceables.size
        for (i in 0 until size) {
            placer.place(topPlaceables[i], 0, topOffset)
        }
        val size1 = centerPlaceables.size
        for (i in 0 until size1) {
            placer.place(centerPlaceables[i], 0, 0)
        }
        val size2 = bottomPlaceables.size
        var i = 0
        while (true) {
            val g = height
            if (i >= size2) {
                break
            }
            // Bottom items sit bottomPadding above the height; with height 100 and bottomPadding
            // 20, each bottom item lands at y 80.
            placer.place(bottomPlaceables[i], 0, g - bottomPadding)
            i++
        }
        val size3 = startPlaceables.size
        for (i1 in 0 until size3) {
            val placeable = startPlaceables[i1]
            val i2 = startPadding
            // A null startPadding counts as zero, which puts the item at the full height.
            placer.place(placeable, 0, height - (i2 ?: 0))
        }
        val size4 = endPlaceables.size
        for (i1 in 0 until size4) {
            val placeable = endPlaceables[i1]
            // A null alignment gives end items an x of zero, and a null endPadding counts as zero.
            val i2 = alignment?.start ?: 0
            val k = endPadding
            placer.place(placeable, i2, height - (k ?: 0))
        }
    }
}
