/*
 * Wraps the three optional page callbacks in one LambdaPageChangeListener, adds it to the pager's
 * listener list and returns it. A pager with no list yet gets a new one stored before the add.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import java.util.ArrayList

fun addOnPageChangeListener(
    pager: ViewPager,
    onPageScrolled: TriFunction? = null,
    onPageSelected: dg4? = null,
    onPageScrollStateChanged: dg4? = null
): PageChangeListener {
    val listener = LambdaPageChangeListener(onPageScrolled, onPageSelected, onPageScrollStateChanged)
    val list = pager.R ?: ArrayList<PageChangeListener>().also { pager.R = it }
    list.add(listener)
    return listener
}
