/*
 * Measures and places children in a vertical grid with a fixed number of columns. Column widths
 * are split from the bounded max width. Children are measured row by row in list order at their
 * column's exact width, and each row is as tall as its tallest child. The total height adds
 * spacing between rows. The two arrangements then compute x and y offsets, which placeGridItems
 * uses to place the stored placeables.
 */
package unnamed

class GridMeasurePolicy(
    private val horizontalArrangement: HorizontalArrangement,
    private val verticalArrangement: VerticalArrangement,
    private val columns: GridColumns,
    private val itemProvider: GridItemPlacement
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // An unbounded width cannot be divided into columns, so measuring fails at once with a
        // message instead.
        require(constraints.maxWidth != Int.MAX_VALUE) {
            "VerticalGrid requires a bounded max width. Don't place it directly inside a horizontally scrolling parent, or give it an explicit width."
        }

        val horizontalSpacing = horizontalArrangement.spacing.roundToPx()
        val verticalSpacing = verticalArrangement.spacing.roundToPx()
        // The cast means only FixedColumns is handled; any other GridColumns type throws
        // ClassCastException.
        val columnWidths = calculateCellsCrossAxisSizeImpl(
            constraints.maxWidth,
            (columns as FixedColumns).count,
            horizontalSpacing
        )
        val columnSize = columnWidths.size
        val measuredPlaceables = arrayOfNulls<Placeable>(measurables.size)
        val rowHeights = ArrayList<Int>()
        var index = 0

        while (index < measurables.size) {
            val start = index
            // The last row may be short. With 7 items and 3 columns, the rows hold items 0 to 2, 3
            // to 5, and 6 alone.
            val end = minOf(index + columnSize, measurables.size)
            var rowHeight = 0

            for (i in start until end) {
                val measurable = measurables[i]
                // Children map to columns by their offset within the row, so a short last row
                // fills only the first columns.
                val width = columnWidths[i - start]
                require(width >= 0) { "width must be >= 0" }
                val placeable = measurable.measure(
                    Constraints(
                        minWidth = width,
                        maxWidth = width,
                        minHeight = 0,
                        maxHeight = Int.MAX_VALUE
                    )
                )
                measuredPlaceables[i] = placeable
                rowHeight = maxOf(rowHeight, placeable.height)
            }

            rowHeights.add(rowHeight)
            index = end
        }

        // Example: rows of heights 40, 60 and 50 with spacing 8 give 2 * 8 + 150 = 166. With no
        // rows, the spacing count is clamped to zero rather than going to -1.
        val measuredHeight = (rowHeights.size - 1).coerceAtLeast(0) * verticalSpacing +
                rowHeights.sum()
        // Rows are arranged within this clamped height, so when maxHeight is below the measured
        // height the rows can overflow the layout.
        val layoutHeight = measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)
        val xPositions = IntArray(columnSize).also { positions ->
            horizontalArrangement.arrange(
                this,
                constraints.maxWidth,
                columnWidths.toIntArray(),
                layoutDirection,
                positions
            )
        }
        val yPositions = IntArray(rowHeights.size).also { positions ->
            verticalArrangement.arrange(
                this,
                layoutHeight,
                rowHeights.toIntArray(),
                positions
            )
        }

        // The grid always reports the full max width, whatever the columns add up to.
        return layout(constraints.maxWidth, layoutHeight) {
            placeGridItems(
                measuredPlaceables,
                columnSize,
                itemProvider,
                rowHeights,
                xPositions,
                yPositions
            )
        }
    }
}
