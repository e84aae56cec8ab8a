/*
 * Shows the user's active subscriptions on a library screen, one tab per subscription, or an empty
 * state when there are none. When the view is created, it asks the activity-scoped view model to
 * load active subscriptions and then observes the result. Each result switches the layout between
 * the tab pager and the empty view. The binding is usable only between onCreateView and
 * onDestroyView. A screen analytics event is sent on every resume.
 */
package com.torberio.scoop.presentation.library.fragment.subscription

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.R
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.databinding.FragmentLibrarySubscriptionBinding
import com.torberio.scoop.presentation.library.fragment.subscription.tab.LibrarySubscriptionTabFragment
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.utils.appextensions.setMargins
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.LibraryPagerAdapter

@AndroidEntryPoint
class LibrarySubscriptionFragment : Hilt_LibrarySubscriptionFragment() {
    private var _binding: FragmentLibrarySubscriptionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!
    /**
     * This view model is shared with the host activity, so its data outlives this fragment's view.
     */
    private val viewModel: CollectionLibraryViewModel by activityViewModels()

    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLibrarySubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val className = this.javaClass.simpleName
        firebaseAnalyticsManager.sendAnalyticsScreen(
            screenName = "Subscription Library",
            screenClass = className
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested every time the view is recreated, for example when the fragment
        // returns from the back stack.
        viewModel.getActiveSubscription()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObserver() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed,
        // before the binding has been cleared.
        viewModel.subscriptionActive.observe(viewLifecycleOwner) { activeSubs ->
            if (activeSubs.isNullOrEmpty()) {
                setupEmptySubscription()
            } else {
                setupViewPager(activeSubs)
            }
        }
    }

    private fun setupViewPager(activeSubs: List<OwnedPremiumActiveResponse>) {
        // Titles and fragments are built from the same list in the same order, so tab n names page
        // n. Both use the offer name, so two subscriptions with the same offer name give identical
        // tabs.
        val tabTitles = activeSubs.map {
            it.offerBuffet.offers.name
        }.toCollection(ArrayList())
        val fragments = activeSubs.map {
            LibrarySubscriptionTabFragment.newInstance(param1 = it.offerBuffet.offers.name)
        }.toCollection(ArrayList())

        val adapter = LibraryPagerAdapter(
            childFragmentManager,
            lifecycle,
            fragments
        )

        with(binding) {
            tabLayoutSubscription.visibility = View.VISIBLE
            viewPagerTabSubscription.visibility = View.VISIBLE
            viewEmptySubscription.root.visibility = View.GONE

            viewPagerTabSubscription.adapter = adapter

            // Keeps every page the adapter reports in memory. For example, with 3 subscriptions
            // the limit is 3, so switching tabs does not rebuild pages.
            viewPagerTabSubscription.offscreenPageLimit = adapter.itemCount

            TabLayoutMediator(
                tabLayoutSubscription,
                viewPagerTabSubscription
            ) { tab, position ->
                tab.text = tabTitles[position]
            }.attach()

            // Tabs exist only after attach(). With a single subscription, index 0 and size − 1 are
            // the same tab, so both calls target it.
            tabLayoutSubscription.getTabAt(0)?.view?.setMargins(left = 32)
            tabLayoutSubscription.getTabAt(fragments.size - 1)?.view?.setMargins(right = 32)

        }
    }

    private fun setupEmptySubscription() {
        binding.tabLayoutSubscription.visibility = View.GONE
        binding.viewPagerTabSubscription.visibility = View.GONE

        binding.viewEmptySubscription.apply {
            root.visibility = View.VISIBLE

            ivEmptyState.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_empty_state_collection
                )
            )
            tvEmptyStateTitle.text = getString(R.string.text_empty_subscription_title)
            tvEmptyStateDesc.text = getString(R.string.text_empty_subscription_description)
            btnAction.text = getString(R.string.text_start_transaction)

            btnAction.setOnClickListener {
                // Opens MainActivity with a plain intent that has no extra flags.
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }
        }
    }

}
