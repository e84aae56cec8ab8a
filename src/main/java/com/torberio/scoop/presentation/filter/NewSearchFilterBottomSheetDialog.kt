/*
 * A bottom-sheet dialog lets the user edit a search filter: sort order, file format, price range,
 * and category, author, publisher, package and language chips. When Apply is tapped it passes two
 * SearchFilterParam values to a caller-supplied callback. newInstance stores the starting filter,
 * default sort and page source in the arguments, and setupView reads them once the view exists.
 * setupView builds the chip groups and attaches listeners that update both the shared
 * ChipFilterItem isChecked flags and the searchFilter copy. Each listener ends with
 * updateResetButtonVisibility, which decides whether Reset shows and whether the sheet expands.
 */
package com.torberio.scoop.presentation.filter

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.torberio.scoop.R
import com.torberio.scoop.databinding.DialogFragmentFilterSearchBinding
import com.torberio.scoop.domain.model.catalog.CatalogViewSource
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.presentation.uikit.extension.addCheckBoxChild
import com.torberio.scoop.presentation.uikit.extension.addChipChildren
import com.torberio.scoop.presentation.uikit.extension.addRadioButtonChildren
import com.torberio.scoop.presentation.uikit.extension.getSelectedCheckedIds
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val INDEX_MAX_CATEGORY = 4
/**
 * Argument keys written by newInstance and read by the lazy properties, by setupView and by the
 * Reset handler.
 */
private const val KEY_DEFAULT_SORT_OPTION = "defaultSortOption"
private const val KEY_FILTER_PARAMS = "filterParams"
private const val KEY_PAGE_VIEW_TYPE = "pageViewType"
@AndroidEntryPoint
class NewSearchFilterBottomSheetDialog: Hilt_NewSearchFilterBottomSheetDialog() {

    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView, so
     * late callbacks must go through _binding instead.
     */
    private val binding: DialogFragmentFilterSearchBinding
        get() = _binding!!
    private var _binding: DialogFragmentFilterSearchBinding? = null

    /**
     * Working filter that the listeners replace with copies; setupView overwrites it from the
     * arguments, so this RELEVANCE start value only remains when no filter argument was supplied.
     */
    private var searchFilter = SearchFilterParam(sortOrder = CatalogSortOption.RELEVANCE)
    /**
     * Read once, on first use; API 34+ uses the typed getParcelable, older versions cast the
     * untyped result, and a missing or wrongly typed value falls back to SearchResult.
     */
    private val pageSource: CatalogViewSource by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelable(KEY_PAGE_VIEW_TYPE, CatalogViewSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_PAGE_VIEW_TYPE) as? CatalogViewSource
            }
        } ?: CatalogViewSource.SearchResult
    }
    /**
     * Same lookup pattern, falling back to NEWEST; Reset restores this value and
     * updateResetButtonVisibility treats any other sort as a change.
     */
    private val defaultSortOption: CatalogSortOption by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelable(KEY_DEFAULT_SORT_OPTION, CatalogSortOption::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(KEY_DEFAULT_SORT_OPTION) as? CatalogSortOption
            }
        } ?: CatalogSortOption.NEWEST
    }
    /**
     * Kept so each new text change cancels the previous formatting coroutine before starting its
     * own.
     */
    private var priceMinFormattingJob: Job? = null
    private var priceMaxFormattingJob: Job? = null

    /**
     * Invoked as (resetFilter, selectedFilter) by the Apply handler; while it is unset, Apply only
     * dismisses.
     */
    private var onFilterApplied: ((SearchFilterParam, SearchFilterParam) -> Unit)? = null

    /**
     * Sort chip checked when setupFilterBySource last ran; updateResetButtonVisibility compares
     * the current chip against it.
     */
    private var selectedSortChipId: Int? = null

    override fun getTheme(): Int {
        return R.style.TransparentBackgroundDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cast to BottomSheetDialog, which the later behavior.state writes also rely on; the sheet
        // starts collapsed.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).setupState(BottomSheetBehavior.STATE_COLLAPSED, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentFilterSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; updateResetButtonVisibility reads _binding so that it returns null
        // instead of throwing after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    /**
     * Must be called before the user taps Apply, or the result is dropped.
     */
    fun setOnFilterApplied(applied: (SearchFilterParam, SearchFilterParam) -> Unit) {
        onFilterApplied = applied
    }

    /**
     * Keeps only digit characters and parses the rest, e.g. "Rp 1.500.000" becomes 1500000; null,
     * text with no digits, and digit runs too long for Long all give null.
     */
    private fun CharSequence?.extractCleanLong(): Long? {
        return this?.filter { it.isDigit() }?.toString()?.toLongOrNull()
    }

    /**
     * Adds chips for at most the first four items; used both for the first compact view and to
     * rebuild after Save on the full list page.
     */
    private fun generateChildChip(
        chipGroup: ChipGroup, values: List<ChipFilterItem>
    ) {
        values.take(4).forEachIndexed { index, item ->
            val id = item.id
            val name = item.formattedName
            val isChecked = item.isChecked

            if (index <= INDEX_MAX_CATEGORY) {
                chipGroup.addChipChildren(id, name, isChecked)
            }
        }
    }

    /**
     * Shows every item as a chip, with no "show all" page; the listener mirrors checked chip ids
     * into isChecked. Items whose formattedName and name are both empty get no chip but stay in
     * the list. An empty list hides the group and its label.
     */
    private fun ChipGroup.setupChipGroup(
        values: List<ChipFilterItem>, tvLabel: TextView
    ) {
        if (values.isNotEmpty()) {
            setOnCheckedStateChangeListener { _, checkedIds ->
                values.forEach { item -> item.isChecked = item.id in checkedIds }
                updateResetButtonVisibility()
            }
            values.forEach { item ->
                val name = item.formattedName.ifEmpty { item.name }
                if (name.isNotEmpty()) {
                    addChipChildren(item.id, name, item.isChecked)
                }
            }
        } else {
            setGone()
            tvLabel.setGone()
        }
    }

    /**
     * Compact chip group. The listener updates only the first four items, because only those have
     * chips; the rest are edited through the full list page. The "show all" link appears only when
     * there are more than four items and the group is still visible after setupFilterBySource,
     * e.g. six authors on a search page shows the link and chips for items 0 to 3.
     */
    private fun ChipGroup.setupChipGroupAll(
        values: List<ChipFilterItem>,
        groupView: Group,
        tvShowAll: TextView,
        isCategory: Boolean,
        title: String
    ) {
        if (values.isNotEmpty()) {
            setOnCheckedStateChangeListener { _, checkedIds ->
                values.take(4)
                    .forEach { item -> item.isChecked = item.id in checkedIds }
                updateResetButtonVisibility()
            }

            val isVisible = values.size > 4 && groupView.visibility == View.VISIBLE
            tvShowAll.setVisibleOrGone(isVisible)

            generateChildChip(this, values)

            tvShowAll.setAnimatedOnClickListener {
                handleVisibleAllValues(
                    values = values,
                    isCategory = isCategory,
                    title = title,
                    chipGroup = this@setupChipGroupAll
                )
            }
        } else {
            groupView.setGone()
        }
    }

    /**
     * Swaps the main content for a full list of values: checkboxes for categories, radio buttons
     * for the other lists, and each row click expands the sheet. Save writes the selection back to
     * isChecked on every item and rebuilds the compact chips. A checked item past index 3 stays
     * checked in values but has no chip.
     */
    private fun handleVisibleAllValues(
        values: List<ChipFilterItem>,
        isCategory: Boolean,
        title: String,
        chipGroup: ChipGroup,
    ) {
        val b = binding
        // The same container serves category, author and publisher, so rows from an earlier
        // opening are removed first.
        b.containerValues.removeAllViews()
        b.tvTitleBack.text = title

        b.tvTitleBack.setVisible()
        b.tvTitlePage.setGone()

        values.forEach { item ->
            if (isCategory) {
                b.containerValues.addCheckBoxChild(item.id, item.formattedName, item.isChecked) {
                    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                b.containerValues.addRadioButtonChildren(item.id, item.formattedName, item.isChecked) {
                    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // Apply and Reset are hidden here, which leaves Save and the back title as the only ways
        // out of this page.
        b.btnReset.setGone()
        b.btnApplyFilter.setGone()
        b.btnSave.setVisible()
        b.btnSave.text = getString(R.string.save)

        b.btnSave.setAnimatedOnClickListener {
            val selectedIds = b.containerValues.getSelectedCheckedIds()
            values.forEach { item ->
                item.isChecked = item.id in selectedIds
            }
            // Existing chips are removed so that generateChildChip does not append duplicates.
            chipGroup.removeAllViews()

            generateChildChip(chipGroup, values)
            switchToMainFilterUi()
        }

        b.mainContent.setGone()
        b.containerValues.setVisible()
    }

    /**
     * Hides the filter group that matches the page context, and the relevance chip on author and
     * vendor pages. It then checks the chip for searchFilter.sortOrder and records it as the sort
     * baseline. Runs at setup and again on Reset.
     */
    private fun setupFilterBySource() {
        val binding = binding
        when (pageSource) {
            is CatalogViewSource.AuthorDetail -> {
                binding.groupAuthor.setGone()
                binding.chipRelevance.setGone()
            }
            is CatalogViewSource.VendorDetail -> {
                binding.groupPublisher.setGone()
                binding.chipRelevance.setGone()
            }
            is CatalogViewSource.SearchCategory -> {
                binding.groupCategory.setGone()
            }
            is CatalogViewSource.SearchBrand -> {
                binding.groupPublisher.setGone()
            }
            else -> binding.chipRelevance.setVisible()
        }
        // Exhaustive over the five sort options, so a new option must get a chip mapping here and
        // in the sort listener.
        val sortChipId = when (searchFilter.sortOrder) {
            CatalogSortOption.RELEVANCE -> binding.chipRelevance.id
            CatalogSortOption.NEWEST -> binding.chipNewest.id
            CatalogSortOption.OLDEST -> binding.chipOldest.id
            CatalogSortOption.HIGHEST_PRICE -> binding.chipHighestPrice.id
            CatalogSortOption.LOWEST_PRICE -> binding.chipLowestPrice.id
        }
        binding.chipGroupSorted.check(sortChipId)
        // Taken from the group after check(), so the baseline is whatever chip the group actually
        // reports as checked.
        selectedSortChipId = binding.chipGroupSorted.checkedChipId
    }

    private fun setupView() {
        val binding = binding

        // Everything below depends on a filter argument being present; without one, no listeners
        // are attached and the buttons do nothing.
        arguments?.let { args ->
            val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                args.getParcelable(KEY_FILTER_PARAMS, SearchFilterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(
                    KEY_FILTER_PARAMS
                ) as? SearchFilterParam
            }
            param?.let { params ->
                searchFilter = params
                val categories = searchFilter.filterBody.categories
                val authors = searchFilter.filterBody.authors
                val vendors = searchFilter.filterBody.vendors
                val packages = searchFilter.filterBody.packages
                val languages = searchFilter.filterBody.languages
                val prices = searchFilter.filterBody.prices

                // The price section is shown only when the incoming filter enables it.
                binding.groupPrice.setVisibleOrGone(searchFilter.filterBody.hasPriceFilter)

                // Runs before the sort listener is attached, so its initial check() does not
                // rewrite searchFilter; setupChipGroupAll below also depends on the group
                // visibility set here.
                setupFilterBySource()

                // An id not in the table, such as NO_ID after clearCheck, maps to NEWEST.
                binding.chipGroupSorted.setOnCheckedStateChangeListener { group, _ ->
                    val sortId = group.checkedChipId

                    searchFilter = searchFilter.copy(
                        sortOrder = when (sortId) {
                            binding.chipRelevance.id -> CatalogSortOption.RELEVANCE
                            binding.chipNewest.id -> CatalogSortOption.NEWEST
                            binding.chipOldest.id -> CatalogSortOption.OLDEST
                            binding.chipHighestPrice.id -> CatalogSortOption.HIGHEST_PRICE
                            binding.chipLowestPrice.id -> CatalogSortOption.LOWEST_PRICE
                            else -> CatalogSortOption.NEWEST
                        },
                    )
                    updateResetButtonVisibility()
                }

                // Formats other than PDF and EPUB leave the format group unchecked.
                when (searchFilter.filterBody.format) {
                    MetaFileType.PDF -> binding.chipGroupFormat.check(binding.chipPdf.id)
                    MetaFileType.EPUB -> binding.chipGroupFormat.check(binding.chipEpub.id)
                    else -> {}
                }
                // Unchecking the chosen format chip sets format back to null.
                binding.chipGroupFormat.setOnCheckedStateChangeListener { group, _ ->
                    val formatId = group.checkedChipId

                    searchFilter = searchFilter.copy(
                        filterBody = searchFilter.filterBody.copy(
                            format = when (formatId) {
                                binding.chipEpub.id -> MetaFileType.EPUB
                                binding.chipPdf.id -> MetaFileType.PDF
                                else -> null
                            }
                        )
                    )
                    updateResetButtonVisibility()
                }

                // Written before the text watchers are attached, so the initial values are neither
                // reformatted nor allowed to clear a price chip.
                binding.etPriceMin.setText(searchFilter.filterBody.formattedPriceIdrMin)
                binding.etPriceMax.setText(searchFilter.filterBody.formattedPriceIdrMax)

                binding.chipGroupCategory.setupChipGroupAll(
                    values = categories,
                    groupView = binding.groupCategory,
                    tvShowAll = binding.tvShowAllCategory,
                    isCategory = true,
                    title = getString(R.string.category)
                )

                binding.chipGroupAuthor.setupChipGroupAll(
                    values = authors,
                    groupView = binding.groupAuthor,
                    tvShowAll = binding.tvShowAllAuthor,
                    isCategory = false,
                    title = getString(R.string.author)
                )

                binding.chipGroupPublisher.setupChipGroupAll(
                    values = vendors,
                    groupView = binding.groupPublisher,
                    tvShowAll = binding.tvShowAllPublisher,
                    isCategory = false,
                    title = getString(R.string.publisher)
                )

                // Going back discards the choices made on the list page, because only Save writes
                // to the items.
                binding.tvTitleBack.setOnClickListener {
                    switchToMainFilterUi()
                }

                // Packages and languages have no full list page, so every item gets a chip.
                binding.chipGroupPackage.setupChipGroup(packages, binding.tvLabelPackage)
                binding.chipGroupLanguage.setupChipGroup(languages, binding.tvLabelLanguage)

                // Last price texts written by the dialog itself, so the formatting jobs can skip them
                var lastMin = ""
                var lastMax = ""
                // Picking a price chip writes its bounds into both inputs as plain digits, e.g.
                // 50000 and 100000. Clearing the chip empties both inputs. Either way the inputs'
                // text is then stored in searchFilter as text plus parsed Long.
                val chipGroupPriceCallback = ChipGroup.OnCheckedStateChangeListener { _, checkedIds ->
                    if (checkedIds.isNotEmpty()) {
                        // Only the first checked id is used to fill the inputs.
                        val selectedPrice = prices.firstOrNull { it.id == checkedIds.firstOrNull() }
                        if (selectedPrice != null) {
                            binding.etPriceMin.setText(selectedPrice.priceFrom.toString())
                            binding.etPriceMax.setText(selectedPrice.priceTo.toString())
                        }
                        prices.forEach { item -> item.isChecked = item.id in checkedIds }
                    } else {
                        binding.etPriceMin.text?.clear()
                        binding.etPriceMax.text?.clear()
                        prices.forEach { item -> item.isChecked = false }
                    }
                    // Recording the texts just written lets the formatting coroutines queued by
                    // the setText calls above return early, so the chip stays checked and the
                    // digits stay unformatted.
                    lastMin = binding.etPriceMin.text.toString()
                    lastMax = binding.etPriceMax.text.toString()
                    searchFilter = searchFilter.copy(filterBody = searchFilter.filterBody.copy(
                        longPriceIdrMin = lastMin.extractCleanLong(),
                        longPriceIdrMax = lastMax.extractCleanLong(),
                        formattedPriceIdrMin = lastMin,
                        formattedPriceIdrMax = lastMax
                    ))
                    updateResetButtonVisibility()
                }

                // With no price items the group gets no chips and no listener here.
                if (prices.isNotEmpty()) {
                    binding.chipGroupPrice.setOnCheckedStateChangeListener(chipGroupPriceCallback)
                    prices.forEach { item ->
                        binding.chipGroupPrice.addChipChildren(item.id, item.formattedName, item.isChecked)
                    }
                }

                // Prices are read fresh from the inputs, not from searchFilter. selectedFilter
                // keeps only checked items in each list. resetFilter keeps the full lists together
                // with their current isChecked flags. Both carry the full price list and the same
                // price bounds.
                binding.btnApplyFilter.setAnimatedOnClickListener {
                    val minInput = binding.etPriceMin.text.toString()
                    val maxInput = binding.etPriceMax.text.toString()
                    val minCleanLong = minInput.extractCleanLong()
                    val maxCleanLong = maxInput.extractCleanLong()

                    val selectedFilter = searchFilter.copy(
                        filterBody = searchFilter.filterBody.copy(
                            categories = categories.filter { it.isChecked },
                            authors = authors.filter { it.isChecked },
                            vendors = vendors.filter { it.isChecked },
                            packages = packages.filter { it.isChecked },
                            languages = languages.filter { it.isChecked },
                            prices = prices,
                            longPriceIdrMin = minCleanLong,
                            longPriceIdrMax = maxCleanLong,
                            formattedPriceIdrMin = minInput,
                            formattedPriceIdrMax = maxInput,
                        )
                    )

                    val resetFilter = searchFilter.copy(
                        filterBody = searchFilter.filterBody.copy(
                            prices = prices,
                            longPriceIdrMin = minCleanLong,
                            longPriceIdrMax = maxCleanLong,
                            formattedPriceIdrMin = minInput,
                            formattedPriceIdrMax = maxInput
                        )
                    )

                    onFilterApplied?.invoke(resetFilter, selectedFilter)
                    // Dismissing while allowing state loss avoids the exception a plain dismiss
                    // throws after the host has saved its state.
                    dismissAllowingStateLoss()
                }

                // Rebuilds the filter from the original argument and forces the default sort. It
                // then clears every input and group and every isChecked flag, and finally hides
                // Reset.
                binding.btnReset.setAnimatedOnClickListener {
                    val originalParam = arguments?.let { arguments ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            arguments.getParcelable(KEY_FILTER_PARAMS, SearchFilterParam::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            arguments.getParcelable<Parcelable>(KEY_FILTER_PARAMS) as? SearchFilterParam
                        }
                    }

                    searchFilter = (originalParam ?: SearchFilterParam(sortOrder = defaultSortOption))
                    // clearCheck fires the sort listener, which briefly sets NEWEST; the copy
                    // below then overwrites it with defaultSortOption.
                    binding.chipGroupSorted.clearCheck()
                    searchFilter = searchFilter.copy(
                        filterBody = searchFilter.filterBody.copy(
                            longPriceIdrMin = null,
                            longPriceIdrMax = null,
                            formattedPriceIdrMin = "",
                            formattedPriceIdrMax = "",
                            format = null,
                        ),
                        sortOrder = defaultSortOption
                    )

                    // Checks the default sort chip again and moves the baseline to it, so
                    // isSortChanged becomes false.
                    setupFilterBySource()

                    binding.apply {
                        chipGroupCategory.clearCheck()
                        chipGroupAuthor.clearCheck()
                        chipGroupPublisher.clearCheck()
                        chipGroupPackage.clearCheck()
                        chipGroupLanguage.clearCheck()

                        // Clearing non-empty inputs queues the formatting coroutines, which run
                        // after this handler and recompute Reset visibility without the reset
                        // flag.
                        etPriceMin.text?.clear()
                        etPriceMax.text?.clear()

                        chipGroupFormat.clearCheck()
                        chipGroupPrice.clearCheck()
                    }

                    // Flags are cleared directly as well, which also covers items that have no
                    // chip, such as those past the fourth or those with empty names.
                    categories.filter { it.isChecked }.forEach { it.isChecked = false }
                    authors.filter { it.isChecked }.forEach { it.isChecked = false }
                    vendors.filter { it.isChecked }.forEach { it.isChecked = false }
                    packages.filter { it.isChecked }.forEach { it.isChecked = false }
                    languages.filter { it.isChecked }.forEach { it.isChecked = false }
                    prices.filter { it.isChecked }.forEach { it.isChecked = false }

                    // With filterWasReset, Reset is hidden and the sheet expands whatever the
                    // other checks say.
                    updateResetButtonVisibility(filterWasReset = true)
                }

                // Each change queues a coroutine on the main thread, after cancelling the previous
                // one. The coroutine regroups the digits with the Indonesian number format, e.g.
                // "15000" becomes "15.000". Replacing the text fires this watcher again, and that
                // second run stops at the lastMin check.
                binding.etPriceMin.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        priceMinFormattingJob?.cancel()
                        priceMinFormattingJob = CoroutineScope(Dispatchers.Main).launch {
                            val input = s?.toString().orEmpty()
                            // This equality is what ends the reformat loop, and it also skips text
                            // just written by the price chip callback.
                            if (input == lastMin) return@launch
                            val formatted = input.extractCleanLong()
                                ?.let { NumberFormat.getNumberInstance(Locale("in", "ID")).format(it) }
                                .orEmpty()
                            lastMin = formatted
                            // Typing a custom price drops the selected price chip without clearing the inputs
                            binding.chipGroupPrice.setOnCheckedStateChangeListener(null)
                            binding.chipGroupPrice.clearCheck()
                            binding.chipGroupPrice.setOnCheckedStateChangeListener(chipGroupPriceCallback)
                            // Text is replaced only when it differs, which avoids an extra watcher
                            // round.
                            if (input != formatted) {
                                s?.replace(0, s.length, formatted)
                            }
                            updateResetButtonVisibility()
                        }
                    }
                })

                // Mirrors the minimum watcher, using lastMax and its own job.
                binding.etPriceMax.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        priceMaxFormattingJob?.cancel()
                        priceMaxFormattingJob = CoroutineScope(Dispatchers.Main).launch {
                            val input = s?.toString().orEmpty()
                            if (input == lastMax) return@launch
                            val formatted = input.extractCleanLong()
                                ?.let { NumberFormat.getNumberInstance(Locale("in", "ID")).format(it) }
                                .orEmpty()
                            lastMax = formatted
                            // Typing a custom price drops the selected price chip without clearing the inputs
                            binding.chipGroupPrice.setOnCheckedStateChangeListener(null)
                            binding.chipGroupPrice.clearCheck()
                            binding.chipGroupPrice.setOnCheckedStateChangeListener(chipGroupPriceCallback)
                            if (input != formatted) {
                                s?.replace(0, s.length, formatted)
                            }
                            updateResetButtonVisibility()
                        }
                    }
                })

                // First evaluation, so filters already present in the arguments show Reset and
                // expand the sheet straight away.
                updateResetButtonVisibility()
            }
        }
    }

    /**
     * Returns to the main filter page from the full list page and recomputes Reset; returns the
     * binding, or null if the view is gone.
     */
    private fun switchToMainFilterUi(): DialogFragmentFilterSearchBinding? {
        val binding = binding
        binding.mainContent.setVisible()
        binding.containerValues.setGone()
        binding.tvTitleBack.setGone()
        binding.tvTitlePage.setVisible()
        binding.btnApplyFilter.setVisible()
        binding.btnSave.setGone()
        return updateResetButtonVisibility()
    }

    /**
     * A change counts as filtered when: any list item is checked; either price input has text; the
     * sort chip differs from the baseline, or there is no baseline; the sort is not the default;
     * or a format is set. E.g. a RELEVANCE argument with a NEWEST default counts as filtered. The
     * sheet expands when filtered or after a reset, and collapses otherwise.
     */
    private fun updateResetButtonVisibility(filterWasReset: Boolean = false): DialogFragmentFilterSearchBinding? {
        // Listeners can fire after onDestroyView; in that case this returns null and does nothing.
        val binding = _binding ?: return null

        val anyListChecked = listOf(
            searchFilter.filterBody.categories,
            searchFilter.filterBody.authors,
            searchFilter.filterBody.vendors,
            searchFilter.filterBody.packages,
            searchFilter.filterBody.languages
        ).any {
            it.any { item -> item.isChecked }
        }

        val hasFormat = searchFilter.filterBody.format != null

        val currentSortChipId = binding.chipGroupSorted.checkedChipId
        val isSortChanged = (selectedSortChipId == null || currentSortChipId != selectedSortChipId)

        val isSortNotDefaultValue = searchFilter.sortOrder != defaultSortOption

        val priceInputs = listOf(binding.etPriceMin.text.toString(), binding.etPriceMax.text.toString())
        val anyPriceInputFilled = priceInputs.any { it.isNotEmpty() }

        val isFiltered = anyListChecked || anyPriceInputFilled || isSortChanged || isSortNotDefaultValue || hasFormat

        if (filterWasReset) {
            binding.btnReset.setGone()
        } else {
            binding.btnReset.setVisibleOrGone(isFiltered)
        }

        (dialog as BottomSheetDialog).behavior.state =
            if (isFiltered || filterWasReset) BottomSheetBehavior.STATE_EXPANDED
            else BottomSheetBehavior.STATE_COLLAPSED
        return binding
    }

    companion object {

        /**
         * Sole place the arguments are filled; all three keys must be present for the lazy
         * properties and setupView to see real values.
         */
        fun newInstance(
            filterParams: SearchFilterParam,
            defaultSortOption: CatalogSortOption,
            source: CatalogViewSource
        ): NewSearchFilterBottomSheetDialog {
            return NewSearchFilterBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PAGE_VIEW_TYPE, source)
                    putParcelable(KEY_FILTER_PARAMS, filterParams)
                    putParcelable(KEY_DEFAULT_SORT_OPTION, defaultSortOption)
                }
            }
        }
    }
}
