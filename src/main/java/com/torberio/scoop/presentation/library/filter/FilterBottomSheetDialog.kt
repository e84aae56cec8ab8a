/*
 * Shows a bottom sheet where the user picks a sort order, a download status and any number of
 * categories, and hands the result back through the callback set with setOnFilterApplied.
 * newInstance packs the current filter and the category list into arguments; the lazy
 * currentFilter and categories read them back, and setupChip builds and pre-checks the chip groups
 * before setupView wires the buttons. The sheet has two modes, switched by setVisibilityChipGroup:
 * a collapsed main view with a short category chip row, and an expanded checkbox list of every
 * category, where the apply button turns into save. Reset, apply and save all rewrite the shared
 * categories list in place.
 */
package com.torberio.scoop.presentation.library.filter

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.filter.FilterParams
import com.torberio.scoop.domain.model.filter.SortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.presentation.R
import com.torberio.scoop.presentation.databinding.DialogFragmentFilterBinding
import com.torberio.scoop.presentation.uikit.extension.addCheckBoxChild
import com.torberio.scoop.presentation.uikit.extension.addChipChildren
import com.torberio.scoop.presentation.uikit.extension.getSelectedCheckedIds
import com.torberio.scoop.presentation.uikit.extension.setAllCheckBoxesUnchecked
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setCheckedItems
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterBottomSheetDialog : Hilt_FilterBottomSheetDialog() {

    private var _binding: DialogFragmentFilterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless setOnFilterApplied is called, in which case applying the filter has no
     * outside effect.
     */
    private var onFilterApplied: ((FilterParams, MutableList<FilterCategory>) -> Unit)? = null
    /**
     * Starts empty rather than from currentFilter. Each of sort, status and categories is filled
     * in only when apply, save or reset runs.
     */
    private var filterParams: FilterParams = FilterParams()

    override fun getTheme() = R.style.TransparentBackgroundDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens collapsed and can be cancelled. setVisibilityChipGroup later switches
        // the same behavior between collapsed and expanded.
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(
            BottomSheetBehavior.STATE_COLLAPSED,
            cancelAble = true
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupChip has to run first. It creates the chip groups and restores the previous
        // selection, which setupView's handlers then read.
        setupChip()
        setupView()
    }

    private fun setupChip() {
        // Each chip takes its enum entry's id as its view id, so checkedChipId can later be mapped
        // back with getType, and check(it.id) below can restore a selection.
        SortType.entries.forEach {
            binding.chipGroupSorted.addChipChildren(it.id, getString(it.title))
        }
        StatusDownloadType.entries.forEach {
            binding.chipGroupStatus.addChipChildren(it.id, getString(it.title))
        }

        binding.chipGroupSorted.setOnCheckedStateChangeListener { group, checkedId ->
            setVisibilityButtonReset()
        }

        binding.chipGroupStatus.setOnCheckedStateChangeListener { group, checkedId ->
            setVisibilityButtonReset()
            temporaryCheckedCategory = checkedId
        }

        binding.groupSectionCategory.setVisibleOrGone(categories.isNotEmpty())
        // The show-all link appears once there are at least INDEX_MAX_CATEGORY categories.
        binding.tvShowAllCategory.setVisibleOrGone(categories.size >= INDEX_MAX_CATEGORY)
        generateCategoriesView(categories)

        binding.chipGroupCategory.setOnCheckedStateChangeListener { group, checkedId ->
            setVisibilityButtonReset()
        }

        // Restores the previous selection from the arguments. A null filter or null fields leave
        // those groups unchecked.
        currentFilter?.sortType?.let { binding.chipGroupSorted.check(it.id) }
        currentFilter?.downloadType?.let { binding.chipGroupStatus.check(it.id) }
        currentFilter?.categories?.let { all ->
            all.forEach { it ->
                binding.chipGroupCategory.check(it.id)
            }
        }

        // Runs after the restore, so the reset button is visible when a previous filter is
        // preloaded.
        setVisibilityButtonReset()
    }

    private fun setupView() {
        binding.btnReset setAnimatedOnClickListener {
            // Clears the stored choices and the UI, but the callback only fires on a later apply.
            filterParams = filterParams.copy(sortType = null, downloadType = null, categories = null)
            resetFilter()
            setVisibilityButtonReset()
        }

        binding.btnApplyFilter setAnimatedOnClickListener {
            // The same button has two roles, chosen by its label. With the apply label it sends
            // the filter out. With the save label, set in the full category list, it only moves
            // the checkbox selection back into the chip row.
            if (binding.btnApplyFilter.text == getString(R.string.apply)) {
                checkFilterSort()
                checkFilterStatus()

                val checkedCategoryChip = binding.chipGroupCategory.checkedChipIds
                checkFilterCategory(checkedCategoryChip)

                // Passes the shared categories list itself, with its isChecked flags just updated
                // by checkFilterCategory.
                onFilterApplied?.invoke(filterParams, categories)
            } else {
                setVisibilityChipGroup(true)

                // Move the checked categories to the front of the list, marked as checked
                val checkedCategoryCheckBox = binding.containerCategory.getSelectedCheckedIds()
                // Clears every flag first, so only categories still ticked in the list end up
                // checked.
                for (i in categories.indices) {
                    categories[i] = categories[i].copy(isChecked = false)
                }
                // Each checked id is moved to the slot matching its position among the selected
                // ids. For example, with [A,B,C,D] and checked [C,A], C moves to 0 giving
                // [C,A,B,D], then A is moved to 1 and stays there. Ids with no matching category
                // are skipped.
                checkedCategoryCheckBox.forEachIndexed { index, it ->
                    val category = categories.find { cat -> cat.id == it }
                    category?.let {
                        categories.removeAt(categories.indexOf(it))
                        categories.add(
                            index,
                            it.copy(isChecked = true)
                        )
                    }
                }
                // Both containers are emptied before regeneration, or the chips and checkboxes
                // would be added a second time. Since checked categories now lead the list, they
                // fall inside the limited chip row.
                binding.chipGroupCategory.removeAllViews()
                binding.containerCategory.removeAllViews()
                // Records the saved selection without firing the callback. A later apply re-reads
                // it from the chip group.
                filterParams = filterParams.copy(categories = categories.filter { it.isChecked })
                generateCategoriesView(categories)
            }
        }

        binding.tvShowAllCategory setAnimatedOnClickListener {
            setVisibilityChipGroup(false)

            // Copies the chip selection into the checkboxes, so the full list opens showing the
            // same choice.
            binding.containerCategory.setCheckedItems(binding.chipGroupCategory.checkedChipIds)
        }

        binding.ivBack setAnimatedOnClickListener {
            // Returns to the main view without rebuilding the chips, so checkbox changes made in
            // the list are dropped unless save was pressed.
            setVisibilityChipGroup(true)
        }
    }

    private fun checkFilterSort() {
        val chipSort = binding.chipGroupSorted.checkedChipId
        // View.NO_ID means no chip is checked, which stores a null sort rather than a default one.
        val sort = if (chipSort != View.NO_ID) SortType.getType(chipSort) else null
        filterParams = filterParams.copy(sortType = sort)
    }

    private fun checkFilterStatus() {
        val chipStatus = binding.chipGroupStatus.checkedChipId
        val status = if (chipStatus != View.NO_ID) StatusDownloadType.getType(chipStatus) else null
        filterParams = filterParams.copy(downloadType = status)
    }

    /**
     * Checked ids set flags to true and all others to false. An empty selection unchecks every category and stores
     * null rather than an empty list.
     */
    private fun checkFilterCategory(chip: List<Int>) {
        // Uses the chip row only, so a category that is checked but has no chip cannot be picked
        // up here.
        if (chip.isNotEmpty()) {
            for (i in categories.indices) {
                categories[i] = categories[i].copy(isChecked = false)
            }
            chip.forEach {
                val category = categories.find { cat -> cat.id == it }
                category?.let { c ->
                    val index = categories.indexOf(c)
                    categories[index] = c.copy(isChecked = true)
                }
            }
            filterParams = filterParams.copy(
                categories = categories.filter { it.isChecked }
            )
        } else {
            for (i in categories.indices) {
                categories[i] = categories[i].copy(isChecked = false)
            }
            filterParams = filterParams.copy(categories = null)
        }
    }

    private fun generateCategoriesView(list: MutableList<FilterCategory>) {
        // Chips are added for indices 0 through INDEX_MAX_CATEGORY, so at most six. Every category
        // gets a checkbox, and each view is created with its current isChecked state.
        list.forEachIndexed { index, item ->
            if (index <= INDEX_MAX_CATEGORY) {
                binding.chipGroupCategory.addChipChildren(
                    item.id,
                    item.name,
                    item.isChecked
                )
            }
            binding.containerCategory.addCheckBoxChild(
                item.id,
                item.name,
                item.isChecked
            ) {}
        }
    }

    private fun setVisibilityChipGroup(isShow: Boolean) {
        // true shows the main filter view with the category chip row. false shows the expanded
        // full category list, where the button reads save and back is offered.
        if (isShow) {
            binding.mainContent.setVisible()
            binding.tvFilter.text = getString(R.string.filter)
            binding.ivBack.setGone()
            binding.btnApplyFilter.text = getString(R.string.apply)
            binding.categoryList.setGone()

            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // The reset button and show-all link were hidden in list mode, so both are worked out
            // again here.
            binding.tvShowAllCategory.setVisibleOrGone(categories.size >= INDEX_MAX_CATEGORY)

            setVisibilityButtonReset()
        } else {
            binding.mainContent.setGone()
            binding.tvFilter.text = getString(R.string.category)

            binding.ivBack.setVisible()

            binding.btnApplyFilter.text = getString(R.string.save)

            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.categoryList.setVisible()

            binding.tvShowAllCategory.setGone()
            // Hidden in list mode, so reset only acts from the main view.
            binding.btnReset.setGone()
        }
    }

    private fun resetFilter() {
        binding.chipGroupSorted.clearCheck()
        binding.chipGroupStatus.clearCheck()

        binding.chipGroupCategory.clearCheck()
        // The checkboxes are cleared as well, so opening the full list after a reset shows nothing
        // ticked.
        binding.containerCategory.setAllCheckBoxesUnchecked()

        for (i in categories.indices) {
            categories[i] = categories[i].copy(isChecked = false)
        }
    }

    private fun setVisibilityButtonReset() {
        // Any one checked chip in any group is enough to show the reset button.
        val isAnyChecked =
            binding.chipGroupSorted.checkedChipIds.isNotEmpty() ||
                    binding.chipGroupStatus.checkedChipIds.isNotEmpty() ||
                    binding.chipGroupCategory.checkedChipIds.isNotEmpty()

        binding.btnReset.setVisibleOrGone(isAnyChecked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Lazy, so it is read from the arguments on first use in setupChip. API 33 and above uses the
     * typed getParcelable, and older versions cast, giving null on a mismatch.
     */
    private val currentFilter: FilterParams? by lazy {
        if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(KEY_FILTER_PARAMS, FilterParams::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(KEY_FILTER_PARAMS) as? FilterParams
            }
        } else {
            null
        }
    }

    /**
     * One mutable copy is made on first access and then shared by every method. A missing bundle
     * or a null list, as newInstance stores when given null, gives an empty list.
     */
    private val categories: MutableList<FilterCategory> by lazy {
        val listCategory = if (arguments != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList(
                    KEY_CATEGORIES,
                    FilterCategory::class.java
                )
            } else {
                requireArguments().getParcelableArrayList<FilterCategory>(KEY_CATEGORIES)
            }
        } else {
            listOf()
        }
        (listCategory ?: listOf()).toMutableList()
    }

    private var temporaryCheckedCategory: List<Int> = mutableListOf()

    /**
     * Must be set by the caller after newInstance. It is a plain field, so it is not restored if
     * the fragment is recreated.
     */
    fun setOnFilterApplied(filter: (FilterParams, MutableList<FilterCategory>) -> Unit) {
        onFilterApplied = filter
    }

    companion object {
        /**
         * Both the show-all threshold and the upper index for chips in generateCategoriesView.
         */
        private const val INDEX_MAX_CATEGORY = 5
        private const val KEY_FILTER_PARAMS = "params"
        private const val KEY_CATEGORIES = "categories"

        fun newInstance(listCategories: List<FilterCategory>?, currentFilter: FilterParams?): FilterBottomSheetDialog =
            FilterBottomSheetDialog().apply {
                // A null filter or null category list is stored as null and read back as no filter
                // or an empty list.
                arguments = bundleOf(KEY_FILTER_PARAMS to currentFilter).apply {
                    putParcelableArrayList(KEY_CATEGORIES, listCategories?.let { ArrayList(it) })
                }
            }
    }

}
