/*
 * Acts as a one-argument callback whose branch is fixed by kind: kind 0 returns the detail screen
 * to its shimmer loading state and reloads configuration, while other kinds set the empty-state
 * text and refetch the product.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.databinding.ActivityDetailProductBinding
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.setGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Kind 0 handles a retry click on a view; any other kind handles a (message, id) pair
 * shown in the empty state.
 */
class DetailProductClickHandler(
    val binding: ActivityDetailProductBinding,
    val activity: DetailProductActivity,
    val kind: Int
) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for a non-View argument, and the view is not
                // used afterwards.
                it as View
                binding.shimmerProduct.startShimmer()
                setGone(binding.llEmptyState)
                setGone(binding.nestedScrollLayout)
                setGone(binding.containerBottom)
                activity.configViewModel.loadConfiguration()
            }
            else -> {
                // Because of type erasure, only the Pair class is checked at runtime, not the
                // element types.
                @Suppress("UNCHECKED_CAST")
                val (message, productId) = it as Pair<String, String>
                binding.tvEmpty.text = message
                val model = activity.viewModel
                // Running in viewModelScope cancels the fetch if the view model is cleared first.
                model.viewModelScope.launch(Dispatchers.Main) {
                    model.getDetailProduct(productId)
                }
            }
        }
    }
}
