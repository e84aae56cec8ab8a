package unnamed

import androidx.core.widget.NestedScrollView
import com.torberio.scoop.presentation.store.StoreFragment

/**
 * Pull-to-refresh of the store works only while its content is scrolled to the top, so a pull
 * inside the list scrolls it instead of refreshing.
 */
class NestedScrollChangeListener(private val fragment: StoreFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val refreshLayout = fragment.binding.swipeRefreshLayout
        if (!refreshLayout.isRefreshing) {
            refreshLayout.isEnabled = scrollY == 0
        }
    }
}
