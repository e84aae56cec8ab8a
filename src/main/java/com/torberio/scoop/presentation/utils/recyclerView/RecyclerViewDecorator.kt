/*
 * Spaces grid items evenly by turning a dp spacing value into pixels and sharing it across the
 * columns. RecyclerView calls getItemOffsets for each child, which works out the item's column
 * from its adapter position and hands both to setDecoration to fill in the offset rectangle. With
 * includeEdge the grid also gets outer margins on every side.
 */
package com.torberio.scoop.presentation.utils.recyclerView

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class RecyclerViewDecorator(
    private val columnCount: Int = 1,
    private val spacing: Int,
    private val includeEdge: Boolean = false,
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 columns, position 5 falls in column 2.
        val column = position % columnCount

        setDecoration(outRect, column, position)
    }


    private fun dpToPx(dp: Int): Int {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        ).roundToInt()
    }

    private fun setDecoration(outRect: Rect, column: Int, position: Int) {
        val decoration = dpToPx(spacing)

        if (includeEdge) {
            // The gap is split so neighbouring sides always add up to the full spacing: at 30px
            // and 3 columns, columns 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30.
            outRect.left = decoration - column * decoration / columnCount
            outRect.right = (column + 1) * decoration / columnCount

            // Only the first row gets a top margin, because every other row is already spaced by
            // the bottom of the row above.
            if (position < columnCount) {
                outRect.top = decoration
            }

            outRect.bottom = decoration
        } else {
            // Without edges the outer sides stay at zero: at 30px and 3 columns, left/right are
            // 0/20, 10/10 and 20/0.
            outRect.left = column * decoration / columnCount
            outRect.right = decoration - (column + 1) * decoration / columnCount
            if (position >= columnCount) {
                outRect.top = decoration
            }
        }
    }

}
