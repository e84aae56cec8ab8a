package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.domain.model.collection.uimodel.type.LayoutViewType
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity

/**
 * Each catalogue row takes one span; the load-state footer behind them fills the whole row, whose
 * width is the column count of the current layout type.
 */
class ShowAllSpanSizeLookup(private val activity: ShowAllOfferActivity) : GridLayoutManager.SpanSizeLookup() {
    private var layoutType = LayoutViewType.GRID

    fun setLayoutType(type: LayoutViewType) {
        layoutType = type
        invalidateSpanIndexCache()
    }

    override fun getSpanSize(position: Int): Int =
        if (position < activity.adapter.itemCount) {
            1
        } else {
            activity.resources.getInteger(
                when (layoutType) {
                    LayoutViewType.GRID -> R.integer.product_column
                    LayoutViewType.LIST -> R.integer.product_column_list
                }
            )
        }
}
