/*
 * Lays out its children in two groups and always reports the full maximum width and height of the
 * incoming constraints. Children without TextRangeParentData are measured to fit the rectangles
 * from placementsProvider and are paired with a packed position. Children with TextRangeParentData
 * are measured by measureWithTextRangeMeasureConstraints using textRangeStyle. Inside the layout
 * block the rectangle-bound items are placed before the selection edges.
 */
package unnamed

import kotlin.math.floor

class ConstrainedMeasurePolicy(
    private val textRangeStyle: Supplier2<*>,
    private val placementsProvider: Supplier2<List<Rect2?>?>,
) : MeasurePolicy {
    override fun measure(measureScope: LayoutScope, measurables: List<Measurable>, constraints: Long): MeasuredContent {
        val textSelectionMeasurables = measurables.filter { it.getParentData() !is TextRangeParentData }
        val placements = placementsProvider()
        // A null placements list gives null pairs, and a null rectangle skips that index.
        // Rectangles are matched to the filtered children by position, so index i of the placement
        // list measures textSelectionMeasurables[i].
        val constrainedPairs = placements?.let { list ->
            list.indices.mapNotNull { i ->
                val bounds = list[i] ?: return@mapNotNull null
                val minTop = bounds.top
                val minLeft = bounds.left
                val minBottom = bounds.bottom
                val minRight = bounds.right
                // Width and height are floored, so a rectangle from left 2.0 to right 12.7 gives a
                // maxWidth of 10.
                val measured = textSelectionMeasurables[i].measure(
                    Constraints(
                        maxWidth = floor(minRight - minLeft).toInt(),
                        maxHeight = floor(minBottom - minTop).toInt(),
                    )
                )
                // Example: a left of 3.4 and a top of 5.6 round to 3 and 6, which pack to (3 shl
                // 32) or 6. Masking the low part keeps a negative top from overwriting the high 32
                // bits.
                StringPair(
                    measured,
                    // x is packed into the high 32 bits, y into the low 32 bits
                    IntOffset((Math.round(minLeft).toLong() shl 32) or (Math.round(minTop).toLong() and 0xffffffffL))
                )
            }
        }
        val selectionEdgeMeasurables = measurables.filter { it.getParentData() is TextRangeParentData }
        val measuredSelectionEdges = measureWithTextRangeMeasureConstraints(selectionEdgeMeasurables, textRangeStyle)
        return measureScope.layout(ConstraintsKt.getMaxWidth_impl(constraints), ConstraintsKt.getMaxHeight_impl(constraints)) {
            placeConstrainedItems(this, constrainedPairs)
            placeSelectionEdges(this, measuredSelectionEdges)
        }
    }
}
