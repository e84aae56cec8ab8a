/*
 * Shows a paged grid of premium packages unless the view model reports a corporate user.
 * onViewCreated builds a paging adapter with a retry footer and a grid sized to the screen. It
 * then adds a load-state listener that switches between a shimmer, the list and an empty or error
 * panel. Paging data flows from viewModel.premiumPackages into the adapter, while search queries
 * from the activity-scoped view model are forwarded to viewModel.setSearchQuery. The binding
 * exists only between onCreateView and onDestroyView, and every view access depends on that
 * window.
 */
package com.torberio.scoop.presentation.premiums

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.databinding.FragmentItemPremiumPackageBinding
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnResumed
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FooterLoadStateAdapter
import com.torberio.scoop.presentation.premium.adapter.PremiumPagerAdapter
import unnamed.PremiumSpanSizeLookup

@AndroidEntryPoint
class ItemPremiumPackageFragment: Hilt_ItemPremiumPackageFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onViewCreated
     * depend on it being set at that point.
     */
    private var binding: FragmentItemPremiumPackageBinding? = null
    private val viewModel: PremiumPackageViewModel by viewModels()
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same
     * searchSubject.
     */
    private val searchItemViewModel: SearchPackageItemViewModel by activityViewModels()

    /**
     * Computed once per fragment instance on first use and kept when the view is recreated.
     */
    private val spanCount: Int by lazy {
        requireContext().calculateNumberOfGridColumn(
            itemWidthDp = 200
        )
    }

    /**
     * Replaced with a new instance on every onViewCreated, unless the corporate check returns
     * first.
     */
    var adapter: PremiumPagerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentItemPremiumPackageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For corporate users the method stops here, so no adapter, layout manager, listener or
        // collector is set up and the list stays as inflated.
        if (viewModel.isCorporate) return

        adapter = PremiumPagerAdapter().also { mAdapter ->
            // A tapped item opens its detail page by slug.
            mAdapter.setOnContentClickListener { slug ->
                startActivityAnotherModule(
                    "com.torberio.scoop.presentation.detailProduct.DetailProductActivity",
                    bundleOf("key_intent_detail_slug" to slug)
                )
            }
        }

        val myLayoutManager = GridLayoutManager(requireContext(), spanCount)

        // The retry lambda reads the adapter field at click time rather than capturing the current
        // instance.
        val footerAdapter = FooterLoadStateAdapter  { adapter?.retry() }

        binding!!.rvPremiums.apply {
            setHasFixedSize(true)
            // Inside apply, a bare adapter would mean RecyclerView.adapter, so the fragment's
            // field needs the qualified this. If that field is null, the RecyclerView gets no
            // adapter.
            adapter = this@ItemPremiumPackageFragment.adapter
                ?.withLoadStateFooter(footerAdapter)
            layoutManager = myLayoutManager
        }

        // Assigned after the layout manager is attached, and given the same footer adapter that
        // the concat adapter uses.
        myLayoutManager.spanSizeLookup = PremiumSpanSizeLookup(this, footerAdapter, myLayoutManager)

        binding!!.let { binding ->
            adapter?.addLoadStateListener { loadState ->
                // Show a progress bar, show empty list status or handle errors
                if (loadState.refresh is LoadState.Loading) {
                    // Initial load of data (first page)
                    binding.shimmerCatalog.setVisible()
                    // While the combined refresh is loading, only the shimmer shows.
                    binding.rvPremiums.setGone()
                } else {
                    binding.shimmerCatalog.setGone()

                    // Hide the list while the source is reloading its first page
                    val isLoading = loadState.source.refresh is LoadState.Loading
                    // This branch runs only when the combined refresh is not Loading.
                    binding.rvPremiums.isVisible = !isLoading

                    // The first error found wins, checked in this order: source append, source
                    // prepend, combined append, combined prepend, combined refresh.
                    val errorState = loadState.source.append as? LoadState.Error
                        ?: loadState.source.prepend as? LoadState.Error
                        ?: loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error
                        ?: loadState.refresh as? LoadState.Error

                    // An error takes priority over the empty check. For example, an error whose
                    // text is "Timeout" shows "Timeout." with a Try Again button that calls retry.
                    if (errorState != null) {
                        binding.showEmptyState(
                            tvPrimary = "Sorry,",
                            tvSecondary = "${errorState.error}.",
                            buttonPrimary = "Try Again",
                            function = { adapter?.retry() }
                        )
                        binding.rvPremiums.setVisible()
                    } else if ((adapter?.itemCount ?: 0) < 1) {
                        binding.showEmptyState(
                            tvPrimary = "Sorry.",
                            tvSecondary = "Result is empty."
                        )
                        binding.tvEmptyContent.gravity = Gravity.CENTER
                        binding.tvEmptyContent.setTextColor(requireContext().getColor(com.torberio.scoop.R.color.colorAccent))
                        binding.rvPremiums.setVisible()
                    } else {
                        // When there is data and no error, every view of the empty or error panel
                        // is hidden.
                        binding.llEmptyState.setGone()
                        binding.ivEmptyContent.setGone()
                        binding.tvEmptyContent.setGone()
                        binding.tvEmptyContentDesc.setGone()
                        binding.btnChangeSearch.setGone()
                    }
                }
            }
        }

        // This collector is tied to the view's lifecycle, so it stops when onDestroyView releases
        // the view and starts again with the next one. It reaches the view only through binding?.
        viewLifecycleOwner.lifecycleScope.launch {
            // The lifecycle overload of submitData returns without suspending, so the list is made
            // visible as soon as each new PagingData is handed over.
            viewModel.premiumPackages.collectLatest { pagingData ->
                adapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
                binding?.rvPremiums?.setVisible()
            }
        }

        viewLifecycleOwner.launchRepeatOnResumed {
            // collectLatest cancels the handler for an older query when a newer one arrives.
            searchItemViewModel.searchSubject.collectLatest { query ->
                viewModel.setSearchQuery(query)
            }
        }


    }

    /**
     * Shows the sorry image with [tvPrimary] and [tvSecondary]; the button shows only with
     * [buttonPrimary] and runs [function].
     */
    private fun FragmentItemPremiumPackageBinding.showEmptyState(
        tvPrimary: String,
        tvSecondary: String,
        buttonPrimary: String? = null,
        function: (() -> Unit)? = null
    ) {
        // Called only from the load-state listener, and it mutates the views of the receiving
        // binding.
        llEmptyState.setVisible()
        ivEmptyContent.setImageResource(com.torberio.scoop.R.drawable.ic_sorry)
        // The 120 dp width is converted to pixels, so at a density of 2.0 it becomes 240 px.
        ivEmptyContent.layoutParams.width = (120 * resources.displayMetrics.density).toInt()
        ivEmptyContent.setVisible()
        tvEmptyContent.text = tvPrimary
        tvEmptyContent.setVisible()
        tvEmptyContentDesc.text = tvSecondary
        tvEmptyContentDesc.setVisible()
        btnChangeSearch.text = buttonPrimary
        // A null buttonPrimary clears the button text and hides it. The click listener is replaced
        // on every call, and with a null function a click does nothing.
        btnChangeSearch.isVisible = buttonPrimary != null
        btnChangeSearch.setOnClickListener { function?.invoke() }
    }

    companion object {
        const val KEY_PACKAGE_NAME = "packageName"
    }

}
