/*
 * Shows one tab's paged list of subscriptions, chosen by a type string passed in the fragment
 * arguments. onCreate reads the type, the binding lives from onCreateView to onDestroyView, and
 * onViewCreated feeds a paging adapter from viewModel.getSubscription(context, type).
 * collectLatest drops an older PagingData once a newer one arrives. A load-state listener drives
 * the swipe spinner and a shared placeholder for errors and empty results, and a page-update
 * collector shows or hides the list. Pull-to-refresh calls adapter.refresh.
 */
package com.torberio.scoop.presentation.profile.subscription.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentSubscriptionBinding
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.subscription.adapter.SubscriptionPagerAdapter
import com.torberio.scoop.presentation.profile.subscription.viewModel.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ColorResIds

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so view work must happen inside that
     * window.
     */
    private var binding: FragmentSubscriptionBinding? = null
    private val viewModel: SubscriptionViewModel by viewModels()
    /**
     * Holds the tab label, which later selects the empty-state image, button and wording.
     */
    private var subscriptionType: String? = null

    companion object {
        const val KEY_FRAGMENT_SUBSCRIPTION: String = "key_fragment_subscription"

        @JvmStatic
        fun newInstance(type: String): SubscriptionFragment {
            val fragment = SubscriptionFragment()
            val args = Bundle().apply {
                putString(KEY_FRAGMENT_SUBSCRIPTION, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or no key, the type stays null and no data is ever requested.
        arguments?.let { subscriptionType = it.getString(KEY_FRAGMENT_SUBSCRIPTION) }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val mBinding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        binding = mBinding
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set by onCreateView just before this call, so the non-null assertion
        // holds here.
        binding!!.run {
            val adapter = SubscriptionPagerAdapter()
            rvSubscription.adapter = adapter
            // Without a type the adapter stays empty, and only the load-state handling below runs.
            subscriptionType?.let { type ->
                lifecycleScope.launch {
                    viewModel.getSubscription(requireContext(), type).collectLatest { data ->
                        adapter.submitData(data)
                    }
                }
            }

            // The spinner follows only the source's refresh. A failed refresh shows the error
            // placeholder, and a finished refresh shows it only when the tab is empty. A failed append instead shows the
            // retry button.
            adapter.addLoadStateListener { loadState ->
                swipeRefresh.isRefreshing = loadState.source.refresh is LoadState.Loading

                // On a failed refresh, only the description is replaced with a generic message.
                // The title keeps whatever text it had before.
                if (loadState.source.refresh is LoadState.Error) {
                    viewEmptySubscription.apply {
                        tvEmptyStateDesc.text = requireContext().getString(R.string.something_went_wrong)
                        root.isVisible = true
                    }
                }

                // This runs before the NotLoading branch, which overwrites the button's
                // visibility. For example, if a refresh finished on the All tab and a later append
                // failed, the button stays visible but shows the start-transaction text.
                viewEmptySubscription.btnAction.isVisible = loadState.append is LoadState.Error

                // A loaded tab with no items says so, in the words of its tab.
                if (loadState.source.refresh is LoadState.NotLoading) {
                    // itemCount < 1 means the placeholder shows only when there are zero items.
                    // With one item loaded it is hidden.
                    viewEmptySubscription.root.isVisible = adapter.itemCount < 1
                    viewEmptySubscription.ivEmptyState.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_state_collection))
                    // Only the All tab shows the empty-state image.
                    viewEmptySubscription.ivEmptyState.isVisible = subscriptionType == getString(R.string.text_all)
                    // The All tab's empty state offers to start a transaction from the main screen.
                    viewEmptySubscription.btnAction.isVisible = subscriptionType == getString(R.string.text_all)
                    viewEmptySubscription.btnAction.text = getString(R.string.text_start_transaction)
                    viewEmptySubscription.btnAction.setOnClickListener {
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                    }
                    // The type is matched against the current string resources. A type that
                    // matches none takes the else branch, and the title and description keep their
                    // previous text.
                    val (title, desc) = when (subscriptionType) {
                        getString(R.string.text_all) -> R.string.text_empty_subscription_title to R.string.text_empty_subscription_description
                        getString(R.string.text_active) -> R.string.text_empty_subscription_active_title to R.string.text_empty_subscription_active_description
                        getString(R.string.text_expired) -> R.string.text_empty_subscription_expired_title to R.string.text_empty_subscription_expired_description
                        else -> null to null
                    }
                    title?.let { viewEmptySubscription.tvEmptyStateTitle.text = getString(it) }
                    desc?.let { viewEmptySubscription.tvEmptyStateDesc.text = getString(it) }
                }
            }

            lifecycleScope.launch {
                // onPagesUpdatedFlow emits after each page update is presented, so the list
                // visibility follows the item count.
                adapter.onPagesUpdatedFlow.collect {
                    // Re-checked after every page update, so the list appears only once at least
                    // one item is loaded.
                    rvSubscription.isVisible = adapter.itemCount > 0
                }
            }

            swipeRefresh.setOnRefreshListener {
                // Reloads from the source. The resulting refresh Loading state turns the spinner
                // on through the listener above.
                adapter.refresh()
            }

            // The spinner cycles through these three colors.
            swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(
                            swipeRefresh.context,
                            ColorResIds.blue_primary
                    ),
                    ContextCompat.getColor(
                            swipeRefresh.context,
                            ColorResIds.blue_trans25
                    ),
                    ContextCompat.getColor(
                            swipeRefresh.context,
                            ColorResIds.blue_primary
                    )
            )
        }
    }
}
