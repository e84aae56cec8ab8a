package com.torberio.scoop.presentation.utils.customView.viewPager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a ViewPager2 as tall as its pages: while the user swipes, the pager's height moves from
 * the current page's measured height to the next one's.
 */
class ViewPager2ViewHeightAnimator {

    private var viewPager2: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val pager = viewPager2 ?: return
            val current = measurePage(pager, position)
            val next = measurePage(pager, position + 1)
            val height = if (next > 0) (current + (next - current) * positionOffset).toInt() else current
            if (height > 0 && pager.layoutParams.height != height) {
                pager.layoutParams = pager.layoutParams.also { it.height = height }
            }
        }
    }

    fun setViewPager2(viewPager: ViewPager2) {
        viewPager2?.unregisterOnPageChangeCallback(callback)
        viewPager2 = viewPager
        viewPager.registerOnPageChangeCallback(callback)
    }

    /** The page's height measured at the pager's width, or 0 when the page is not laid out. */
    private fun measurePage(pager: ViewPager2, position: Int): Int {
        val recyclerView = pager.getChildAt(0) as? RecyclerView ?: return 0
        val page: View = recyclerView.layoutManager?.findViewByPosition(position) ?: return 0
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return page.measuredHeight
    }
}
