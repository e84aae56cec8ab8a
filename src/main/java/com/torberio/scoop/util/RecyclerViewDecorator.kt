package com.torberio.scoop.util

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing for the list screens. spacing and verticalSpaceHeight are in dp. With hasHeader the
 * item at position 0 spans the whole row and gets no offsets; the grid starts after it. A positive
 * verticalSpaceHeight alone makes a plain list with that gap below each item.
 */
class RecyclerViewDecorator @JvmOverloads constructor(
    private val spanCount: Int = 1,
    private val spacing: Int = 0,
    private val includeEdge: Boolean = false,
    private val hasHeader: Boolean = false,
    private val verticalSpaceHeight: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = Resources.getSystem().displayMetrics.density
        if (verticalSpaceHeight > 0) {
            outRect.bottom = (verticalSpaceHeight * density).toInt()
            return
        }
        var position = parent.getChildAdapterPosition(view)
        if (hasHeader) {
            if (position == 0) return
            position--
        }
        val columns = spanCount.coerceAtLeast(1)
        val column = position % columns
        val space = (spacing * density).toInt()
        if (includeEdge) {
            outRect.left = space - column * space / columns
            outRect.right = (column + 1) * space / columns
            if (position < columns) outRect.top = space
            outRect.bottom = space
        } else {
            outRect.left = column * space / columns
            outRect.right = space - (column + 1) * space / columns
            if (position >= columns) outRect.top = space
        }
    }
}
