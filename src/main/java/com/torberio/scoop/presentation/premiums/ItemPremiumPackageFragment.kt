package com.torberio.scoop.presentation.premiums

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.databinding.FragmentItemPremiumPackageBinding
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnResumed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FooterLoadStateAdapter
import com.torberio.scoop.presentation.premium.adapter.PremiumPackageAdapter
import unnamed.PremiumPackageCallback
import unnamed.PremiumSpanSizeLookup

@AndroidEntryPoint
class ItemPremiumPackageFragment: Hilt_ItemPremiumPackageFragment() {

    private var binding: FragmentItemPremiumPackageBinding? = null
    private val viewModel: PremiumPackageViewModel by viewModels()
    /**
     * Scoped to the host activity, so the search query is shared with the activity and its other
     * fragments.
     */
    private val searchItemViewModel: SearchPackageItemViewModel by activityViewModels()

    /**
     * Computed once per fragment instance, on first use. A recreated view keeps the earlier column
     * count.
     */
    private val spanCount: Int by lazy {
        GridAutofitHelper.getColumnCount(
            itemWidthDp = 200f
        )
    }

    var adapter: PremiumPackageAdapter? = null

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
        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Corporate users get no adapter, layout manager or collectors, so the list stays empty
        // and every later adapter?. call does nothing.
        if (viewModel.isCorporate) return

        adapter = PremiumPackageAdapter().also { mAdapter ->
            mAdapter.callback = object : PremiumPackageCallback {
                override fun onPackageClick(model: PremiumPackageItem) {
                    val intent = PremiumPackageActivity.newInstance(
                        context = requireContext(),
                        premiumItemParcelable = model
                    )
                    startActivity(intent)
                }
            }
        }

        val myLayoutManager = GridLayoutManager(requireContext(), spanCount)

        // Retrying from the footer re-requests the failed page through the main adapter.
        val footerAdapter = FooterLoadStateAdapter  { adapter?.retry() }

        binding!!.rvPremiums.apply {
            setHasFixedSize(true)
            // The this@ label is needed because inside apply, adapter means the RecyclerView's own
            // adapter property.
            adapter = this@ItemPremiumPackageFragment.adapter
                ?.withLoadStateFooter(footerAdapter)
            layoutManager = myLayoutManager
        }

        myLayoutManager.spanSizeLookup = PremiumSpanSizeLookup(this, footerAdapter, myLayoutManager)

        binding!!.let { binding ->
            adapter?.addLoadStateListener { loadState ->
                // Show a progress bar, show empty list status or handle errors
                if (loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading) {
                    // Initial load of data (first page)
                    binding.progressCircular.show()
                    binding.rvPremiums.gone()
                } else {
                    binding.progressCircular.gone()

                    // Hide the list while the next page is loading
                    val isLoading = loadState.source.append is LoadState.Loading
                    // This branch runs only when neither the combined refresh nor append is
                    // Loading.
                    binding.rvPremiums.isVisible = !isLoading

                    // The first error found wins, checked in this order: source append, source
                    // prepend, combined append, combined prepend.
                    val errorState = loadState.source.append as? LoadState.Error
                        ?: loadState.source.prepend as? LoadState.Error
                        ?: loadState.append as? LoadState.Error
                        ?: loadState.prepend as? LoadState.Error

                    errorState?.let {
                        retryButtonBuilder(
                            image = com.torberio.scoop.R.drawable.ic_sorry,
                            imageWidth = 120,
                            tvPrimary = "Sorry,",
                            tvSecondary = "${errorState.error}.",
                            buttonPrimary = "Try Again",
                            function = { adapter?.retry() }
                        ).also { b ->
                            b.buttonViewRetry.centerVertical(coordinatorLayout = binding.morphingCoordinator)
                            // The list is shown again after the retry view is placed.
                            binding.rvPremiums.show()
                        }
                    }

                    binding.rvPremiums.emptyBuilder(
                        item = (adapter?.itemCount ?: 0) < 1,
                        context = requireContext(),
                        image = com.torberio.scoop.R.drawable.ic_sorry,
                        imageWidth = 120,
                        tvPrimary = "Sorry.",
                        tvSecondary = "Result is empty.",
                        tvConfig = {
                            gravity = Gravity.CENTER
                            setTextColor(requireContext().getColor(com.torberio.scoop.R.color.colorAccent))
                        }
                    ).also {
                        it.rootViewEmpty.centerVertical(coordinatorLayout = binding.morphingCoordinator)
                        binding.rvPremiums.show()
                    }
                }
            }
        }

        // This collector is tied to the fragment's lifecycle, not the view's, so it reaches the
        // view only through binding?. It must not hit a view that onDestroyView has released.
        lifecycleScope.launch {
            viewModel.premiumPackages.collectLatest { pagingData ->
                adapter?.submitData(viewLifecycleOwner.lifecycle, pagingData)
                binding?.rvPremiums?.show()
            }
        }

        // Each search query is passed to this fragment's view model, which drives premiumPackages.
        launchRepeatOnResumed {
            searchItemViewModel.searchSubject.collectLatest { query ->
                viewModel.setSearchQuery(query)
            }
        }


    }

    companion object {
        const val KEY_PACKAGE_NAME = "packageName"
    }

}
