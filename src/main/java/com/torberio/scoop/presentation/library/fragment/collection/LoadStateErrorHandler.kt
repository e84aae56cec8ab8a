/*
 * Turns the collection list's paging load states into the loading and error views of the
 * fragment's binding, and as a function of CombinedLoadStates it runs once per state it is given.
 * A running refresh shows the loading view. Any other state hides it and may show the error view,
 * whose retry button refreshes the adapter.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentLibraryCollectionBinding
import retrofit2.HttpException

class LoadStateErrorHandler(
    private val binding: FragmentLibraryCollectionBinding,
    private val fragment: LibraryCollectionFragment,
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadState: CombinedLoadStates) {
        if (loadState.refresh is LoadState.Loading) {
            binding.viewLoading.root.visibility = View.VISIBLE
            binding.viewError.root.visibility = View.GONE
        } else {
            binding.viewLoading.root.visibility = View.GONE

            // Picks the first failure in the order append, prepend, refresh, so if both append and
            // refresh failed, the append error is the one checked.
            val error =
                (loadState.append as? LoadState.Error)
                    ?: (loadState.prepend as? LoadState.Error)
                    ?: (loadState.refresh as? LoadState.Error)

            // The error view is shown only over an empty list; when items are already loaded, a
            // failure leaves the views as they are.
            if (fragment.collectionAdapter.itemCount == 0 && error != null) {
                if (error.error is HttpException) {
                    // An HTTP 401 also logs the device out before the error view is filled in.
                    if ((error.error as HttpException).code() == 401) {
                        fragment.viewModel.logoutDevice()
                    }
                }

                binding.viewError.root.visibility = View.VISIBLE
                binding.viewError.apply {
                    // Show the error state with a retry action
                    ivEmptyState.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_no_internet_connection,
                        ),
                    )
                    tvEmptyStateTitle.text =
                        fragment.getString(R.string.text_something_wrong_happen_title)
                    tvEmptyStateDesc.text =
                        fragment.getString(R.string.text_something_wrong_happen_description)
                    btnAction.text = fragment.getString(R.string.text_retry)
                    btnAction.setOnClickListener {
                        fragment.collectionAdapter.refresh()
                    }
                }
            }
        }
    }
}
