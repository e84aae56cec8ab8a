package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.presentation.premiums.ItemPremiumPackageFragment

/**
 * While the footer adapter has items, the last position fills the whole row; every other
 * position takes one span.
 */
class PremiumSpanSizeLookup(
    private val fragment: ItemPremiumPackageFragment,
    private val footerAdapter: FooterLoadStateAdapter,
    private val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (
            position == (fragment.adapter?.itemCount ?: 0) + footerAdapter.itemCount - 1
            && footerAdapter.itemCount > 0
        ) {
            layoutManager.spanCount
        } else {
            1
        }
}
