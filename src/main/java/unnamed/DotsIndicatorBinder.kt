package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Ties a dots indicator to a pager, so the highlighted dot follows the current page.
 */
class DotsIndicatorBinder {

    fun attach(indicator: DotsIndicator, pager: ViewPager2) {
        indicator.attachTo(pager)
    }
}
