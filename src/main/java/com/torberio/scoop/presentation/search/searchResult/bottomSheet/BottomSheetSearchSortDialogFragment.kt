/*
 * Shows a dialog for picking how search results are sorted, with one chip per CatalogSortOption
 * value. The caller builds it through newInstance, which stores the starting option and a
 * free-items flag in the arguments, and registers a callback with setOnFilterApplied. When the
 * view is created, initView reads those arguments, hides the price chips for free items and checks
 * the matching chip. It then keeps sortParam in step with chip changes, and the apply button
 * passes sortParam to the callback.
 */
package com.torberio.scoop.presentation.search.searchResult.bottomSheet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.torberio.scoop.databinding.BottomSheetSearchSortBinding
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AppStyles
import unnamed.FilterSortBundleCompat

@AndroidEntryPoint
class BottomSheetSearchSortDialogFragment : Hilt_BottomSheetSearchSortDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: BottomSheetSearchSortBinding

    /**
     * Holds the current choice. initView seeds it from the arguments and each chip change
     * overwrites it, so the apply button reports the last checked chip.
     */
    private var sortParam: CatalogSortOption = CatalogSortOption.NEWEST
    /**
     * Kept only in memory, not in the arguments, so a recreated instance starts with null and
     * applying does nothing until setOnFilterApplied is called again.
     */
    private var onFilterApplied: ((CatalogSortOption) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            AppStyles.TransparentBackgroundDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetSearchSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = with(binding) {
        // Access the isFreeItems argument
        arguments?.let {
            // A missing flag reads as false, so both price chips stay visible unless the caller
            // passed true.
            val isFreeItems = it.getBoolean(KEY_FREE_ITEMS, false)
            chipHighestPrice.setVisibleOrGone(!isFreeItems)
            chipLowestPrice.setVisibleOrGone(!isFreeItems)
        }

        // On API 34 and up the value is read through FilterSortBundleCompat. Older releases use
        // the untyped getParcelable with a safe cast, so a missing or wrong-typed value falls back
        // to NEWEST.
        sortParam = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                FilterSortBundleCompat.getFilterSort(bundle)
            else (bundle.getParcelable(KEY_FILTER_SORT) as? CatalogSortOption)
        } ?: CatalogSortOption.NEWEST

        // Runs before the change listener is attached, so setting the initial chip does not pass
        // through the listener.
        when (sortParam) {
            CatalogSortOption.RELEVANCE -> chipGroupSortBy.check(chipRelevance.id)
            CatalogSortOption.NEWEST -> chipGroupSortBy.check(chipNewest.id)
            CatalogSortOption.OLDEST -> chipGroupSortBy.check(chipOldest.id)
            CatalogSortOption.HIGHEST_PRICE -> chipGroupSortBy.check(chipHighestPrice.id)
            CatalogSortOption.LOWEST_PRICE -> chipGroupSortBy.check(chipLowestPrice.id)
        }

        btnApplyFilter.setAnimatedOnClickListener {
            onFilterApplied?.invoke(sortParam)
        }

        // When no chip is checked, checkedChipId is View.NO_ID, which falls to else and resets
        // sortParam to NEWEST.
        chipGroupSortBy.setOnCheckedStateChangeListener { group, _ ->
            sortParam = when (group.checkedChipId) {
                chipRelevance.id -> CatalogSortOption.RELEVANCE
                chipNewest.id -> CatalogSortOption.NEWEST
                chipOldest.id -> CatalogSortOption.OLDEST
                chipHighestPrice.id -> CatalogSortOption.HIGHEST_PRICE
                chipLowestPrice.id -> CatalogSortOption.LOWEST_PRICE
                else -> CatalogSortOption.NEWEST
            }
        }
    }


    /**
     * Replaces any earlier callback and is normally called right after newInstance.
     */
    fun setOnFilterApplied(filter: (CatalogSortOption) -> Unit) {
        onFilterApplied = filter
    }

    companion object {
        private const val KEY_FILTER_SORT = "filterSort"
        private const val KEY_FREE_ITEMS = "isFreeItems"
        /**
         * Values go into arguments rather than fields so they survive fragment recreation.
         */
        fun newInstance(filterSort: CatalogSortOption, isFreeItems: Boolean = false): BottomSheetSearchSortDialogFragment =
            BottomSheetSearchSortDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_FILTER_SORT, filterSort)
                    putBoolean(KEY_FREE_ITEMS, isFreeItems)
                }
            }
    }
}
