/*
 * Groups three independent screen helpers that a caller drives with its own view models, bindings
 * and fragment. One folds selection events into a product-list view model's filters. One starts a
 * footnote load only for EPUB sources. One switches a subscription list between its items and an
 * empty-state view after paging finishes refreshing. The class holds no state of its own, and each
 * method reads and writes only what it is passed.
 */
package unnamed

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentSubscriptionBinding
import com.torberio.scoop.presentation.profile.subscription.fragment.SubscriptionFragment
import com.torberio.scoop.presentation.reader.fragment.footnote.viewModel.ReaderFootnoteViewModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel
import com.telnetro.readingsystem.base.ReadingSessionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenStateCollector {

    suspend fun collectSelections(
        coroutineScope: CoroutineScope,
        viewModel: SmartPinProductListViewModel,
        callback: ProductCallback,
        state: SmartPinProductListState
    ) {
        // Events other than Select match no branch of the when and are skipped.
        for (event in state.events) {
            when (event) {
                Select -> {
                    // launch returns at once, so the filter update below does not wait for the
                    // callback to finish.
                    coroutineScope.launch {
                        callback.productsCallback()
                    }
                    // Reads the current filters and writes back the result of plus with this event
                    // added.
                    val selectedFilters = viewModel.selectedFilters.value.plus(event)
                    viewModel.selectedFilters.value = selectedFilters
                }
            }
        }
    }

    fun loadFootnote(
        viewModel: ReaderFootnoteViewModel,
        footnoteSource: ProductLabelType?,
        epubSource: EpubSource,
        footnoteIndex: Int?
    ) {

        // The user token is produced by EpubCrypto.sha1 from the string form of the user id.
        val preferences = ReadingSessionOptions(
            userToken = EpubCrypto.sha1(
                viewModel.preferences.getUserId().toString()
            )
        )

        // A null source or any type other than EPUB shows the load error instead of loading;
        // footnoteIndex is passed through even when it is null.
        when (footnoteSource) {
            ProductLabelType.EPUB -> {
                viewModel.loadEpubPublication(preferences, epubSource, footnoteIndex)
            }
            else -> {
                viewModel.showLoadError()
            }

        }

    }

    fun renderEmptyState(
        adapter: SubscriptionAdapter,
        binding: FragmentSubscriptionBinding,
        it: CombinedLoadStates,
        fragment: SubscriptionFragment
    ) {
        // Runs only once the refresh has settled without error; while loading or after a failed
        // refresh, every view is left as it was.
        if (it.refresh is LoadState.NotLoading) {
            // Exactly one of the list and the empty view is shown: with 3 items the list shows,
            // and with 0 items the empty view does.
            binding.rvSubscription.isVisible = adapter.itemCount > 0
            binding.viewEmptySubscription.root.isVisible = adapter.itemCount < 1
            binding.viewEmptySubscription.ivEmptyState.setImageDrawable(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.ic_empty_state_collection
                )
            )
            // The image and action button appear only for the all-subscriptions type, matched by
            // comparing against its localized string.
            binding.viewEmptySubscription.ivEmptyState.isVisible =
                fragment.subscriptionType == fragment.getString(R.string.text_all)
            binding.viewEmptySubscription.btnAction.isVisible =
                fragment.subscriptionType == fragment.getString(R.string.text_all)

            // A type matching none of the three strings leaves the title and description text
            // unchanged.
            when (fragment.subscriptionType) {
                fragment.getString(R.string.text_all) -> {
                    binding.viewEmptySubscription.tvEmptyStateTitle.text =
                        fragment.getString(R.string.text_empty_subscription_title)
                    binding.viewEmptySubscription.tvEmptyStateDesc.text =
                        fragment.getString(R.string.text_empty_subscription_description)

                    binding.viewEmptySubscription.btnAction.text =
                        fragment.getString(R.string.text_start_transaction)

                    // The click passes the subscription title string as both arguments to
                    // setSelectedTab.
                    binding.viewEmptySubscription.btnAction.setOnClickListener {
                        fragment.dashboardActivityViewModel.setSelectedTab(
                            fragment.getString(R.string.text_subscription_title),
                            fragment.getString(R.string.text_subscription_title)
                        )
                    }
                }
                fragment.getString(R.string.text_active) -> {
                    binding.viewEmptySubscription.tvEmptyStateTitle.text =
                        fragment.getString(R.string.text_empty_subscription_active_title)
                    binding.viewEmptySubscription.tvEmptyStateDesc.text =
                        fragment.getString(R.string.text_empty_subscription_active_description)
                }
                fragment.getString(R.string.text_expired) -> {
                    binding.viewEmptySubscription.tvEmptyStateTitle.text =
                        fragment.getString(R.string.text_empty_subscription_expired_title)
                    binding.viewEmptySubscription.tvEmptyStateDesc.text =
                        fragment.getString(R.string.text_empty_subscription_expired_description)
                }
            }
        }
    }
}
