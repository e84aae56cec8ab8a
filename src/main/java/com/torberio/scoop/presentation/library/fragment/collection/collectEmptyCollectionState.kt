/*
 * Keeps the collection list and its empty-state view in step with the adapter's item count each
 * time a refresh is not loading. Because of collectLatest, a newer load state cancels any handling
 * of the older one.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentLibraryCollectionBinding
import kotlinx.coroutines.flow.collectLatest

suspend fun LibraryCollectionFragment.collectEmptyCollectionState(binding: FragmentLibraryCollectionBinding) {
    collectionAdapter.loadStateFlow.collectLatest { loadState ->
        if (loadState.refresh is LoadState.NotLoading) {
            // Show the list or the empty state depending on the item count
            binding.rvLibraryCollection.visibility = if (collectionAdapter.itemCount > 0) View.VISIBLE else View.GONE
            binding.viewEmptyCollection.apply {
                // Shows the empty view only when the list is hidden, which is when the count is 0,
                // and hides its action button.
                root.visibility = if (collectionAdapter.itemCount >= 1) View.GONE else View.VISIBLE
                btnAction.visibility = View.GONE
                ivEmptyState.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.torberio.scoop.presentation.R.drawable.ic_empty_bookmark,
                    ),
                )
                tvEmptyStateTitle.text = getString(R.string.text_collection_empty_title)
                tvEmptyStateDesc.text = getString(R.string.text_collection_empty_description)
            }
        }
    }
}
