/*
 * Serves as a flow collector for the wishlist screen, with kind choosing its role. Kind 0 handles
 * combined load states, and any other value forwards PagingData to the adapter.
 */
package unnamed

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity

class WishlistPagingCollector(private val activity: WishlistActivity, private val kind: Int) {
    suspend fun collect(value: Any): Any {
        when (kind) {
            0 -> {
                val states = value as CombinedLoadStates
                // Only once a refresh settles: with items the list shows and the empty view hides,
                // and with zero items it is the reverse.
                if (states.refresh is LoadState.NotLoading) {
                    val b = activity.binding
                    b.rvWishlist.visibility =
                        if (activity.adapter.itemCount > 0) View.VISIBLE else View.GONE
                    b.viewEmptyTransaction.root.visibility =
                        if (activity.adapter.itemCount < 1) View.VISIBLE else View.GONE
                    b.viewEmptyTransaction.tvTitleNotFound.text =
                        activity.getString(R.string.text_empty_wishlist)
                }
            }
            else -> {
                // The lifecycle overload of submitData hands the data over without suspending this
                // collector.
                activity.adapter.submitData(activity.lifecycle, value as PagingData<Any>)
            }
        }
        return Unit
    }
}
