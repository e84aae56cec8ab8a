/*
 * Shows a bottom-sheet filter for a library list, where the user picks one sort chip, an optional
 * download-status chip and categories, and hands the result to a registered callback. Sort and
 * status chips depend on the catalog type read from arguments. The filter already applied and the
 * category list are restored from arguments when the view is created. The apply button has two
 * modes: in the main view it builds the LibraryFilterParams and calls the callback, and in the
 * full category list it saves the checkbox choices back into the chips. The category list, the
 * chip groups and filterParams are the shared state that both modes and reset keep in step.
 */
package com.torberio.scoop.presentation.library.filter

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentFilterLibraryBinding
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.presentation.uikit.extension.addCheckBoxChild
import com.torberio.scoop.presentation.uikit.extension.addChipChildren
import com.torberio.scoop.presentation.uikit.extension.getSelectedCheckBoxIds
import com.torberio.scoop.presentation.uikit.extension.setAllCheckBoxesUnchecked
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setCheckedItems
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setInvisible
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterLibraryBottomSheetDialog : Hilt_FilterLibraryBottomSheetDialog() {

    private var _binding: DialogFragmentFilterLibraryBinding? = null
    /**
     * Non-null view binding, valid only between onCreateView and onDestroyView; using it outside
     * that window throws a NullPointerException.
     */
    private val binding: DialogFragmentFilterLibraryBinding get() = _binding!!

    /**
     * Starts from defaults, not from currentFilter; Apply rebuilds its sort, status and category
     * fields from the chips.
     */
    private var filterParams: LibraryFilterParams = LibraryFilterParams()
    /**
     * One mutable list, loaded on first use, which reset, Apply and Save all rewrite in place; the
     * same instance is passed to the callback.
     */
    private val categories by lazy { loadCategoriesFromArguments() }
    private val currentFilter by lazy { loadFilterFromArguments() }
    private var temporaryCheckedCategory: List<Int> = mutableListOf()
    private var onFilterApplied: ((params: LibraryFilterParams, categories: List<FilterCategory>) -> Unit)? =
        null

    override fun getTheme(): Int {
        return R.style.TransparentBackgroundDialog
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog; setVisibilityChipGroup depends
     * on the same cast to change the sheet state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_COLLAPSED, true)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentFilterLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment keeps no reference to a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chips must exist and be restored before setupView wires the buttons that read them.
        setupChip()
        setupView()
    }

    private fun setupChip() = binding.run {
        val args = arguments
        // Falls back to OwnedSection when there are no arguments or the key holds no CatalogType.
        val catalogType = if (args != null) {
            // Typed getters are used from API 34 on
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelable(KEY_CATALOG_TYPE, CatalogType::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_CATALOG_TYPE) as? CatalogType
            }
            type ?: CatalogType.OwnedSection
        } else {
            CatalogType.OwnedSection
        }
        // Chip ids are the enum ids, so checkFilterSort and checkFilterStatus can map a checked
        // chip back through getType. NewDownloadedItems drops the NEWEST_CONTENT sort and hides
        // the status group, ContinueReadingSection drops NEWEST_CONTENT and CONTINUE_READING, and
        // every other type shows all entries.
        when (catalogType) {
            CatalogType.NewDownloadedItems -> {
                chipGroupStatus.setGone()
                tvStatus.setGone()
                LibrarySortType.entries.forEach { type ->
                    if (type != LibrarySortType.NEWEST_CONTENT) {
                        chipGroupSorted.addChipChildren(type.id, getString(type.title))
                    }
                }
                StatusDownloadType.entries.forEach { type ->
                    chipGroupStatus.addChipChildren(type.id, getString(type.title))
                }
            }

            CatalogType.ContinueReadingSection -> {
                LibrarySortType.entries.forEach { type ->
                    if (type != LibrarySortType.NEWEST_CONTENT) {
                        chipGroupSorted.addChipChildren(type.id, getString(type.title))
                    }
                }
                StatusDownloadType.entries.forEach { type ->
                    if (type != StatusDownloadType.CONTINUE_READING) {
                        chipGroupStatus.addChipChildren(type.id, getString(type.title))
                    }
                }
            }

            else -> {
                LibrarySortType.entries.forEach { type ->
                    chipGroupSorted.addChipChildren(type.id, getString(type.title))
                }
                StatusDownloadType.entries.forEach { type ->
                    chipGroupStatus.addChipChildren(type.id, getString(type.title))
                }
            }
        }
        // Each chip group change updates the reset button, so it appears as soon as any chip is
        // checked.
        chipGroupSorted.setOnCheckedStateChangeListener { _, _ ->
            setVisibilityButtonReset()
        }

        chipGroupStatus.setOnCheckedStateChangeListener { _, checkedIds ->
            setVisibilityButtonReset()
            temporaryCheckedCategory = checkedIds
        }

        binding.groupSectionCategory.setVisibleOrGone(categories.isNotEmpty())

        // With INDEX_MAX_CATEGORY at 5, the show-all link appears for five or more categories and
        // is hidden for four.
        binding.tvShowAllCategory.setVisibleOrGone(categories.size >= INDEX_MAX_CATEGORY)

        generateCategoriesView(categories)

        chipGroupCategory.setOnCheckedStateChangeListener { _, _ ->
            setVisibilityButtonReset()
        }

        currentFilter?.sortType?.let {
            chipGroupSorted.check(it.id)
        }

        currentFilter?.downloadType?.let {
            chipGroupStatus.check(it.id)
        }

        currentFilter?.categories?.forEach { category ->
            chipGroupCategory.check(category.id)
        }

        setVisibilityButtonReset()

        handleFilterViewByCatalogType()

    }

    private fun handleFilterViewByCatalogType() {
    }

    private fun setupView() = binding.run {
        // Reset only clears the selection and filterParams; the callback is not invoked until
        // Apply is pressed.
        btnReset.setAnimatedOnClickListener {
            filterParams = filterParams.copy(
                sortType = LibrarySortType.LATEST_ACTIVITY,
                downloadType = null,
                categories = null,
            )
            resetFilter()
            setVisibilityButtonReset()
        }
        btnApplyFilter.setAnimatedOnClickListener {
            // The mode is detected from the button label, which setVisibilityChipGroup switches
            // between apply and save.
            if (btnApplyFilter.text == getString(R.string.apply)) {
                checkFilterSort()
                checkFilterStatus()
                checkFilterCategory(chipGroupCategory.checkedChipIds)
                onFilterApplied?.invoke(filterParams, categories)
            } else {
                // Save: all flags are cleared, then each selected checkbox's category is moved to
                // the position of its order in the selection and marked checked. Example:
                // [A,B,C,D] with C and D selected becomes [C,A,B,D] and then [C,D,A,B], so saved
                // picks land among the first chips.
                setVisibilityChipGroup(true)
                categories.forEachIndexed { i, category ->
                    categories[i] = category.copy(isChecked = false)
                }
                binding.containerCategory.getSelectedCheckBoxIds().forEachIndexed { index, id ->
                    categories.firstOrNull { it.id == id.toInt() }?.let { category ->
                        categories.removeAt(categories.indexOf(category))
                        categories.add(index, category.copy(isChecked = true))
                    }
                }
                // Both containers are emptied before the rebuild, because generateCategoriesView
                // only adds views.
                binding.chipGroupCategory.removeAllViews()
                binding.containerCategory.removeAllViews()
                filterParams = filterParams.copy(categories = categories.filter { it.isChecked })
                generateCategoriesView(categories)
            }
        }
        tvShowAllCategory.setAnimatedOnClickListener {
            setVisibilityChipGroup(false)
            // Opening the full list copies the chip selection into the checkboxes.
            binding.containerCategory.setCheckedItems(binding.chipGroupCategory.checkedChipIds)
        }
        ivBack.setAnimatedOnClickListener {
            // Going back does not save; the checkbox choices reach the chips only through Save.
            setVisibilityChipGroup(true)
        }
    }

    /**
     * true shows the main filter and collapses the sheet; false shows the full category list,
     * expands the sheet and hides reset and show-all.
     */
    private fun setVisibilityChipGroup(isShow: Boolean) {
        if (isShow) {
            binding.mainContent.setVisible()
            binding.tvFilter.text = getString(R.string.filter)
            binding.ivBack.setInvisible()
            binding.btnApplyFilter.text = getString(R.string.apply)
            binding.categoryList.setGone()
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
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
            binding.btnReset.setGone()
        }
    }

    private fun setVisibilityButtonReset() {

        // Reset is visible when any chip in the sort, status or category group is checked.
        binding.btnReset.setVisibleOrGone(
            binding.chipGroupSorted.checkedChipIds.isNotEmpty() || binding.chipGroupStatus.checkedChipIds.isNotEmpty() || binding.chipGroupCategory.checkedChipIds.isNotEmpty()
        )
    }

    private fun generateCategoriesView(itemCategories: List<FilterCategory>) {
        // A chip is added only for indexes 0 to 5, which is six chips, while every category gets a
        // checkbox; both start from the category's isChecked flag.
        itemCategories.forEachIndexed { i, category ->
            if (i <= INDEX_MAX_CATEGORY) binding.chipGroupCategory.addChipChildren(
                id = category.id,
                label = category.name,
                isChecked = category.isChecked
            )
            // The checkbox click handler is empty because checkbox state is read only when Save
            // runs.
            binding.containerCategory.addCheckBoxChild(
                id = category.id,
                label = category.name,
                isChecked = category.isChecked
            ) {
            }
        }
    }

    /**
     * Clears chips, checkboxes and the isChecked flags; the caller sets filterParams itself.
     */
    private fun resetFilter() = binding.run {
        chipGroupSorted.clearCheck()
        chipGroupStatus.clearCheck()
        chipGroupCategory.clearCheck()
        binding.containerCategory.setAllCheckBoxesUnchecked()
        categories.forEachIndexed { i, category ->
            categories[i] = category.copy(isChecked = false)
        }
    }

    private fun checkFilterSort() {
        val sortId: Int = binding.chipGroupSorted.checkedChipId
        // With no sort chip checked, LATEST_ACTIVITY is used, the same default that reset sets.
        val sortType: LibrarySortType = if (sortId != View.NO_ID) {
            LibrarySortType.getType(sortId)
        } else {
            LibrarySortType.LATEST_ACTIVITY
        }
        filterParams = filterParams.copy(
            sortType = sortType,
        )
    }

    private fun checkFilterStatus() {
        val statusId: Int = binding.chipGroupStatus.checkedChipId
        // With no status chip checked, no download filter is applied.
        val downloadStatusType: StatusDownloadType? = if (statusId != View.NO_ID) {
            StatusDownloadType.getType(statusId)
        } else {
            null
        }
        filterParams = filterParams.copy(
            downloadType = downloadStatusType,
        )
    }

    /**
     * Only category chips are passed in, so a category counts as checked only if it has a chip. An
     * empty selection stores null instead of an empty list.
     */
    private fun checkFilterCategory(checkedIds: List<Int>) {
        if (checkedIds.isNotEmpty()) {
            categories.forEachIndexed { i, category ->
                categories[i] = category.copy(isChecked = false)
            }
            for (id in checkedIds) {
                categories.firstOrNull { it.id == id }?.let { category ->

                    categories[categories.indexOf(category)] = category.copy(isChecked = true)
                }
            }
            filterParams = filterParams.copy(
                categories = categories.filter { it.isChecked },
            )
        } else {
            categories.forEachIndexed { i, category ->
                categories[i] = category.copy(isChecked = false)
            }
            filterParams = filterParams.copy(
                categories = null,
            )
        }
    }

    private fun loadCategoriesFromArguments(): MutableList<FilterCategory> {
        val args = arguments
        val list: List<FilterCategory>? = if (args != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelableArrayList(KEY_CATEGORIES, FilterCategory::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList(KEY_CATEGORIES)
            }
        } else {
            null
        }
        // Missing arguments or a missing key give an empty mutable list, which leaves the category
        // section hidden.
        return list.orEmpty().toMutableList()
    }

    private fun loadFilterFromArguments(): LibraryFilterParams? {
        // Returns null when there are no arguments or the key holds no LibraryFilterParams, so
        // nothing is pre-checked.
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            args.getParcelable(KEY_FILTER_PARAMS, LibraryFilterParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(KEY_FILTER_PARAMS) as? LibraryFilterParams
        }
    }

    /**
     * The callback lives only in this field and not in arguments, so it has to be set on each
     * dialog instance.
     */
    fun setOnFilterApplied(filter: (params: LibraryFilterParams, categories: List<FilterCategory>) -> Unit) {
        this.onFilterApplied = filter
    }

    companion object {
        /**
         * Used both as the show-all threshold and as the highest chip index, so changing it
         * changes both.
         */
        private const val INDEX_MAX_CATEGORY = 5
        /**
         * Argument keys; whatever builds this dialog's arguments must use the same strings.
         */
        private const val KEY_FILTER_PARAMS = "params"
        private const val KEY_CATALOG_TYPE = "catalogType"
        private const val KEY_CATEGORIES = "categories"
    }
}
