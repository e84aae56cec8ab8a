/*
 * Serves the wishlist screen as a one-argument callback: with kind 0 it opens the tapped product,
 * otherwise it reacts to paging load states by toggling the loading view and showing a general
 * error sheet for a failed load.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity

class WishlistLoadingCallback(
    private val activity: WishlistActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    // kind 0 opens a product's details, any other value handles the paging load states
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be the product id String, or the cast throws.
                val productId = p1 as String
                DetailProductActivity.start(activity, productId)
            }

            else -> {
                val states = p1 as CombinedLoadStates
                // Only refresh and append loading show the loader; a prepend in progress leaves it
                // hidden.
                if (states.refresh is LoadState.Loading || states.append is LoadState.Loading) {
                    activity.binding.viewLoading.root.isVisible = true
                } else {
                    activity.binding.viewLoading.root.isVisible = false
                    // Append errors win over prepend, and prepend over refresh: with both append
                    // and refresh failed, only the append error is shown.
                    val errorState = when {
                        states.append is LoadState.Error -> states.append as LoadState.Error
                        states.prepend is LoadState.Error -> states.prepend as LoadState.Error
                        states.refresh is LoadState.Error -> states.refresh as LoadState.Error
                        else -> null
                    }
                    if (errorState != null) {
                        activity.showGeneralErrorBottomSheet(
                            title = activity.getString(StringResources.error_general),
                            message = errorState.error.message.toString(),
                            layoutInflater = activity.layoutInflater
                        )
                    }
                }
            }
        }
    }
}
