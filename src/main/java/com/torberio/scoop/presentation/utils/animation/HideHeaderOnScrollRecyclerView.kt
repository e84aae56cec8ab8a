package com.torberio.scoop.presentation.utils.animation

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that asks to hide a bar while the list scrolls down and to show it again when
 * the list scrolls up, once the scrolled distance passes a small threshold.
 */
abstract class HideHeaderOnScrollRecyclerView : RecyclerView.OnScrollListener() {

    private var scrolledDistance = 0
    private var isVisible = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (scrolledDistance > HIDE_THRESHOLD && isVisible) {
            hide()
            isVisible = false
            scrolledDistance = 0
        } else if (scrolledDistance < -HIDE_THRESHOLD && !isVisible) {
            show()
            isVisible = true
            scrolledDistance = 0
        }
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrolledDistance += dy
        }
    }

    abstract fun show()

    abstract fun hide()

    private companion object {
        const val HIDE_THRESHOLD = 20
    }
}
