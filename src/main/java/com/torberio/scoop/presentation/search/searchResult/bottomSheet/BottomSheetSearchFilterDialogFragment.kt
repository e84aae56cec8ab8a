/*
 * Shows a bottom sheet that narrows search results by category, author, publisher, price, package
 * and promo, each drawn as a chip group filled from aggregation lists in the activity-scoped view
 * model. The chips are filled and each group's checked chip is restored from the view model's
 * stored id, then listeners are wired. Each selection change writes the chip id back to the view
 * model and copies the matching aggregation value into a local SearchFilter draft. The draft
 * reaches the view model's searchFilter only on apply or reset, which then recount filter items
 * and close the sheet.
 */
package com.torberio.scoop.presentation.search.searchResult.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.requestBody.search.SearchFilter
import com.torberio.scoop.data.remote.responses.wrapper.AggregationData
import com.torberio.scoop.databinding.BottomSheetSearchFilterBinding
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import com.torberio.scoop.presentation.uikit.extension.addChipChildren
import com.torberio.scoop.presentation.utils.appextensions.currencyFromString
import com.torberio.scoop.presentation.utils.appextensions.toPriceFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class BottomSheetSearchFilterDialogFragment @Inject constructor() :
    Hilt_BottomSheetSearchFilterDialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws on the !!.
     */
    private var _binding: BottomSheetSearchFilterBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the checked ids and aggregation lists outlive each showing of
     * this sheet.
     */
    private val viewModel: SearchResultViewModel by activityViewModels()
    /**
     * Draft filter that starts empty on every creation; it is filled from the chip listeners, not
     * read from the view model's current searchFilter.
     */
    private var searchFilter = SearchFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the dialog is built from this style after onCreate and before
        // the view exists.
        setStyle(
            STYLE_NORMAL,
            R.style.TransparentBackgroundDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetSearchFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChipView()
        initAction()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    // Each chip uses the hashCode of its AggregationData as its view id
    private fun initChipView() {
        // LiveData delivers values only once the view lifecycle is started, which is after
        // initAction has set the listeners. So the check() calls in these observers also refill
        // the draft from the restored ids.
        viewModel.filterCategory.observe(viewLifecycleOwner) {
            // A null wrapper or null data becomes an empty list, which hides the whole section.
            val getListData = it?.data ?: listOf()
            binding.containerCategory.isVisible = getListData.isNotEmpty()
            getListData.forEach { data ->
                binding.chipGroupCategory.addChipChildren(
                    data.hashCode(),
                    data.value ?: ""
                )
            }
            // The stored id is -1 after a reset, and check(-1) leaves the group with no chip
            // checked.
            binding.chipGroupCategory.check(viewModel.checkedCategoryId.value!!)
        }

        viewModel.filterAuthor.observe(viewLifecycleOwner) {
            val getListData = it?.data ?: listOf()
            binding.containerAuthor.isVisible = getListData.isNotEmpty()
            getListData.forEach { data ->
                binding.chipGroupAuthor.addChipChildren(
                    data.hashCode(),
                    data.value ?: ""
                )
            }
            binding.chipGroupAuthor.check(viewModel.checkedAuthorId.value!!)
        }

        viewModel.filterPublisher.observe(viewLifecycleOwner) {
            val getListData = it?.data ?: listOf()
            binding.containerPublisher.isVisible = getListData.isNotEmpty()
            getListData.forEach { data ->
                binding.chipGroupPublisher.addChipChildren(
                    data.hashCode(),
                    data.value ?: ""
                )
            }
            binding.chipGroupPublisher.check(viewModel.checkedPublisherId.value!!)
        }

        viewModel.filterPrice.observe(viewLifecycleOwner) {
            val getListData = it?.data ?: listOf()
            binding.containerPrice.isVisible = getListData.isNotEmpty()
            // Price chips show the formatted range rather than the raw value, and that same text
            // is later parsed back into the filter.
            getListData.forEach { data ->
                binding.chipGroupPrice.addChipChildren(
                    data.hashCode(),
                    data.priceRange()
                )
            }
            binding.chipGroupPrice.check(viewModel.checkedPriceId.value!!)
        }

        viewModel.filterPackage.observe(viewLifecycleOwner) {
            val getListData = it?.data ?: listOf()
            binding.containerPackage.isVisible = getListData.isNotEmpty()
            getListData.forEach { data ->
                binding.chipGroupPackage.addChipChildren(
                    data.hashCode(),
                    data.value ?: ""
                )
            }
            binding.chipGroupPackage.check(viewModel.checkedPackageId.value!!)
        }

        viewModel.filterPromo.observe(viewLifecycleOwner) {
            val getListData = it?.data ?: listOf()
            binding.containerPromo.isVisible = getListData.isNotEmpty()
            getListData.forEach { data ->
                binding.chipGroupPromo.addChipChildren(
                    data.hashCode(),
                    data.value ?: ""
                )
            }
            binding.chipGroupPromo.check(viewModel.checkedPromoId.value!!)
        }
    }

    private fun initAction() {
        binding.chipGroupCategory.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            // Stored before the lookup so a reopened sheet can check the same chip again.
            viewModel.checkedCategoryId.value = checkedId

            val getValueId = viewModel.filterCategory.value?.data ?: listOf()
            // The checked id is matched back to its data by hashCode. With no chip checked,
            // checkedChipId is -1 and nothing matches. If two entries share a hash, singleOrNull
            // also yields null; either way the field below becomes "".
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()

            searchFilter = searchFilter.copy(
                category = getValue?.value ?: ""
            )
        }

        binding.chipGroupAuthor.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            viewModel.checkedAuthorId.value = checkedId

            val getValueId = viewModel.filterAuthor.value?.data ?: listOf()
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()

            searchFilter = searchFilter.copy(
                author = getValue?.value ?: ""
            )
        }

        binding.chipGroupPublisher.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            viewModel.checkedPublisherId.value = checkedId

            val getValueId = viewModel.filterPublisher.value?.data ?: listOf()
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()


            // The publisher selection is stored in the vendor field of the filter.
            searchFilter = searchFilter.copy(
                vendor = getValue?.value ?: ""
            )
        }

        binding.chipGroupPrice.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            viewModel.checkedPriceId.value = checkedId

            val getValueId = viewModel.filterPrice.value?.data ?: listOf()
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()

            // Rebuilds the range text with priceRange and hands it to toPriceFilter. An unchecked
            // group passes "".
            searchFilter = searchFilter.copy(
                priceIdr = (getValue?.priceRange() ?: "").toPriceFilter()
            )
        }

        binding.chipGroupPackage.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            viewModel.checkedPackageId.value = checkedId

            val getValueId = viewModel.filterPackage.value?.data ?: listOf()
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()

            // The package selection goes into buffetPackage.
            searchFilter = searchFilter.copy(
                buffetPackage = getValue?.value ?: ""
            )
        }

        binding.chipGroupPromo.setOnCheckedStateChangeListener { group, _ ->

            val checkedId = group.checkedChipId
            viewModel.checkedPromoId.value = checkedId

            val getValueId = viewModel.filterPromo.value?.data ?: listOf()
            val getValue: AggregationData? =
                getValueId
                    .filter { it.hashCode() == checkedId }
                    .singleOrNull()

            // The promo selection goes into promoDiscount.
            searchFilter = searchFilter.copy(
                promoDiscount = getValue?.value ?: ""
            )
        }

        // Sort by opens the sort sheet over this one on the applied sort; the sort it applies goes
        // into the applied filter at once, for the results and their sort chip.
        binding.root.findViewById<View>(R.id.tvSortBy).setOnClickListener {
            // filterParamState is a flow, so its sortOrder is read from its current value and
            // replaced through update.
            BottomSheetSearchSortDialogFragment.newInstance(viewModel.filterParamState.value.sortOrder).apply {
                setOnFilterApplied { sort ->
                    viewModel.filterParamState.update { it.copy(sortOrder = sort) }
                    // Inside apply this is the sort sheet, so only that sheet closes and the
                    // filter sheet stays open with its unsaved draft.
                    dismiss()
                }
            }.show(parentFragmentManager, null)
        }

        binding.btnApplyFilter.setOnClickListener {
            // Replaces the whole stored filter with the draft rather than merging fields.
            viewModel.searchFilter.update {
                searchFilter
            }
            // Called only after the new filter is stored, so whatever it reads from searchFilter
            // sees the draft.
            viewModel.countFilterItem()
            // Dismisses synchronously, so the fragment transaction is carried out right away.
            dismissNow()
        }

        binding.btnResetFilter.setOnClickListener {

            // Clears the draft and every stored chip id to -1. A reopened sheet then checks
            // nothing, and the empty filter is stored at once instead of waiting for apply.
            searchFilter = SearchFilter()
            viewModel.apply {
                checkedCategoryId.value = -1
                checkedAuthorId.value = -1
                checkedPublisherId.value = -1
                checkedPriceId.value = -1
                checkedPackageId.value = -1
                checkedPromoId.value = -1
            }

            viewModel.searchFilter.update {
                searchFilter
            }
            viewModel.countFilterItem()
            dismissNow()
        }
    }

    /**
     * Rounds each bound to the nearest whole number before formatting it with an empty first
     * argument. For example, from = 10000.6 passes "10001". A missing bound leaves its side empty,
     * so from = null and to = 5000.0 gives " - " followed by the formatted 5000. Changing this
     * format also changes what toPriceFilter receives.
     */
    private fun AggregationData.priceRange(): String {
        val from = this.from?.let { currencyFromString("", it.roundToInt().toString()) } ?: ""
        val to = this.to?.let { currencyFromString("", it.roundToInt().toString()) } ?: ""
        return "$from - $to"
    }
}
