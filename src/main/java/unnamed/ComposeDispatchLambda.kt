/*
 * Bundles five untyped captured values with an integer kind and, when invoked, casts them to the
 * types that kind expects and runs one action: a popup call, removal of one filter chip on the
 * author screen or the search-result screen, a scanner state step, or a traced style build. The
 * two chip branches share one pipeline. Each picks the current filter, falling back to the
 * captured one, clears the named filter and stores the result in the view model's filter state. It
 * then drops the chip view and applies a copy trimmed to checked entries. Every branch returns
 * Unit.
 */
package unnamed

import android.content.Context
import android.os.Trace
import android.view.View
import androidx.compose.ui.window.PopupLayout
import com.torberio.scoop.databinding.ActivityAuthorDetailBinding
import com.torberio.scoop.databinding.ActivitySearchResultBinding
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.ChipFilterItem
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerViewModel
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.flow.update

/**
 * Runs one of several deferred actions; [kind] selects the action and the other
 * values are its captured arguments.
 */
class ComposeDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : () -> Any {
    /**
     * Each slot is cast for the chosen kind, so values captured in the wrong order or of the wrong
     * type fail with a ClassCastException here rather than at construction.
     */
    override fun invoke(): Any {
        // Kinds 0 to 3 have their own branches; any other value, including negatives, runs the
        // style-build branch.
        when (this.kind) {
            0 -> {
                val popupLayout = this.first as PopupLayout
                val function0 = this.second as () -> Unit
                val properties = this.third as wt8
                val str = this.fourth as String
                val direction = this.fifth as ry5
                // The four other slots are handed over unchanged, in this order, to popupLayout.n.
                popupLayout.n(function0, properties, str, direction)
                return Unit
            }
            1 -> {
                val chipFilterItem = this.first as ChipFilterItem
                val authorDetailActivity = this.second as AuthorDetailActivity
                val searchFilterParam = this.third as SearchFilterParam
                val filterName = this.fourth as String
                val binding = this.fifth as ActivityAuthorDetailBinding
                // Unchecks the captured chip item in place before any state is read, so the item
                // object itself reflects the removal.
                chipFilterItem.isChecked = false
                // A null filter state means no filter has been stored yet, so the captured
                // searchFilterParam is used as the starting point instead.
                var currentValue = authorDetailActivity.getViewModel().filterState.value as SearchFilterParam?
                if (currentValue == null) {
                    currentValue = searchFilterParam
                }
                // Removing the sort chip resets only the sort order, here always to NEWEST, and
                // leaves the filter body untouched.
                val updatedParam = if (filterName == "sortOrder") {
                    currentValue.copy(sortOrder = CatalogSortOption.NEWEST)
                } else {
                    val body = when (filterName) {
                        "priceMin" -> {
                            // Unchecks every preset price in place in the current body's list,
                            // then copies the body with the minimum and its formatted text
                            // cleared; the same list object is passed on, so the earlier value
                            // shares the unchecked items.
                            val bodyPrice = currentValue.filterBody
                            val prices = currentValue.filterBody.prices
                            for (price in prices) {
                                price.isChecked = false
                            }
                            bodyPrice.copy(longPriceIdrMin = null, prices = prices, formattedPriceIdrMin = "")
                        }
                        "priceMax" -> {
                            val bodyPrice = currentValue.filterBody
                            val prices = currentValue.filterBody.prices
                            for (price in prices) {
                                price.isChecked = false
                            }
                            // Same as the minimum case but clears the maximum; preset prices are
                            // unchecked here too, so removing either bound drops every preset.
                            bodyPrice.copy(longPriceIdrMax = null, prices = prices, formattedPriceIdrMax = "")
                        }
                        "format" -> {
                            // Unlike the price cases, this case and the default case start from
                            // the captured searchFilterParam's body rather than currentValue's;
                            // any other filter name keeps that body unchanged.
                            searchFilterParam.filterBody.copy(format = null)
                        }
                        else -> {
                            searchFilterParam.filterBody
                        }
                    }
                    currentValue.copy(filterBody = body)
                }
                // The untrimmed parameter, still holding unchecked entries, is what filterState
                // keeps; only the trimmed copy built below goes to applyFilter.
                authorDetailActivity.getViewModel().filterState.value = updatedParam
                authorDetailActivity.isListLoaded = true
                val childAt: ChipGroup = binding.chipGroupFilter
                // Looks up the chip view by the item's id inside chipGroupFilter and detaches it.
                childAt.removeView(childAt.findViewById<View>(chipFilterItem.id))
                val bodyValue = updatedParam.filterBody
                // Keep only the entries that are still selected
                val activeMap = bodyValue.categories.filter { it.isChecked }
                val activeMap2 = bodyValue.authors.filter { it.isChecked }
                val activeMap3 = bodyValue.vendors.filter { it.isChecked }
                val activeMap4 = bodyValue.packages.filter { it.isChecked }
                val activeMap5 = bodyValue.languages.filter { it.isChecked }
                // Example: removing priceMin with prices [a checked, b unchecked] unchecks both
                // above, so this yields an empty list, while the other lists keep just their
                // checked entries.
                val activeMap6 = bodyValue.prices.filter { it.isChecked }
                val formattedPriceIdrMin = bodyValue.formattedPriceIdrMin
                val formattedPriceIdrMax = bodyValue.formattedPriceIdrMax
                val filterBody = bodyValue.copy(
                    categories = activeMap,
                    vendors = activeMap3,
                    authors = activeMap2,
                    longPriceIdrMin = bodyValue.longPriceIdrMin,
                    longPriceIdrMax = bodyValue.longPriceIdrMax,
                    prices = activeMap6,
                    formattedPriceIdrMin = formattedPriceIdrMin,
                    formattedPriceIdrMax = formattedPriceIdrMax,
                    packages = activeMap4,
                    languages = activeMap5
                )
                // sortOrder is carried over as is; only the body differs from updatedParam.
                val filterValue = updatedParam.copy(filterBody = filterBody, sortOrder = updatedParam.sortOrder)
                // Filtering runs before the badge update, and both receive the same trimmed value.
                authorDetailActivity.getViewModel().applyFilter(filterValue)
                authorDetailActivity.updateFilterBadge(filterValue)
                return Unit
            }
            2 -> {
                val chipFilterItem = this.first as ChipFilterItem
                val searchResultActivity = this.second as SearchResultActivity
                val searchFilterParam = this.third as SearchFilterParam
                val filterName = this.fourth as String
                val binding = this.fifth as ActivitySearchResultBinding
                chipFilterItem.isChecked = false
                var currentValue = searchResultActivity.getViewModel().filterState.value as SearchFilterParam?
                if (currentValue == null) {
                    currentValue = searchFilterParam
                }
                // Unlike the author branch, the sort order is reset to whatever the view model's
                // sortOption currently holds, cast to CatalogSortOption.
                val updatedParam = if (filterName == "sortOrder") {
                    currentValue.copy(
                        sortOrder = searchResultActivity.getViewModel().sortOption.value as CatalogSortOption
                    )
                } else {
                    val body = when (filterName) {
                        "priceMin" -> {
                            val bodyPrice = currentValue.filterBody
                            val prices = currentValue.filterBody.prices
                            for (price in prices) {
                                price.isChecked = false
                            }
                            bodyPrice.copy(longPriceIdrMin = null, prices = prices, formattedPriceIdrMin = "")
                        }
                        "priceMax" -> {
                            val bodyPrice = currentValue.filterBody
                            val prices = currentValue.filterBody.prices
                            for (price in prices) {
                                price.isChecked = false
                            }
                            bodyPrice.copy(longPriceIdrMax = null, prices = prices, formattedPriceIdrMax = "")
                        }
                        "format" -> {
                            searchFilterParam.filterBody.copy(format = null)
                        }
                        else -> {
                            searchFilterParam.filterBody
                        }
                    }
                    currentValue.copy(filterBody = body)
                }
                searchResultActivity.getViewModel().filterState.value = updatedParam
                // Sets isFilterReset where the author branch sets isListLoaded; the remaining
                // steps match that branch, ending in updateFilterCount instead of
                // updateFilterBadge.
                searchResultActivity.isFilterReset = true
                val childAt: ChipGroup = binding.chipGroupFilter
                childAt.removeView(childAt.findViewById<View>(chipFilterItem.id))
                val bodyValue = updatedParam.filterBody
                // Keep only the entries that are still selected
                val activeMap = bodyValue.categories.filter { it.isChecked }
                val activeMap2 = bodyValue.authors.filter { it.isChecked }
                val activeMap3 = bodyValue.vendors.filter { it.isChecked }
                val activeMap4 = bodyValue.packages.filter { it.isChecked }
                val activeMap5 = bodyValue.languages.filter { it.isChecked }
                val activeMap6 = bodyValue.prices.filter { it.isChecked }
                val formattedPriceIdrMin = bodyValue.formattedPriceIdrMin
                val formattedPriceIdrMax = bodyValue.formattedPriceIdrMax
                val filterBody = bodyValue.copy(
                    categories = activeMap,
                    vendors = activeMap3,
                    authors = activeMap2,
                    longPriceIdrMin = bodyValue.longPriceIdrMin,
                    longPriceIdrMax = bodyValue.longPriceIdrMax,
                    prices = activeMap6,
                    formattedPriceIdrMin = formattedPriceIdrMin,
                    formattedPriceIdrMax = formattedPriceIdrMax,
                    packages = activeMap4,
                    languages = activeMap5
                )
                val filterValue = updatedParam.copy(filterBody = filterBody, sortOrder = updatedParam.sortOrder)
                searchResultActivity.getViewModel().applyFilter(filterValue)
                searchResultActivity.updateFilterCount(filterValue)
                return Unit
            }
            3 -> {
                val viewModel = this.first as SmartPinScannerViewModel
                val mutableStateFlow = viewModel.mutableState
                val context = this.second as Context
                val launcher = this.third as bp6
                val scannerState = this.fourth as x7b
                val callback = this.fifth as x7b
                // Reads the status from scannerState, not from mutableStateFlow; readyState below
                // stays this snapshot even after the flow is updated.
                val status = (scannerState.value as SmartPinScannerState).status
                if (status is ScanningStatus) {
                    val readyState = status
                    val scannedCode = readyState.scannedCode
                    // A pending code is delivered to the callback first and then cleared in the
                    // flow. The update re-checks the status because the flow may have left the
                    // scanning state by then, and in that case it is left as is.
                    if (scannedCode != null) {
                        (callback.value as (String) -> Unit).invoke(scannedCode)
                        // Clear the delivered code so it is handled only once
                        mutableStateFlow.update { current ->
                            if (current.status is ScanningStatus) {
                                SmartPinScannerState((current.status as ScanningStatus).copy(scannedCode = null))
                            } else {
                                current
                            }
                        }
                    }
                    // Runs only when no scanner is held. A device without any camera moves the
                    // state to DeviceUnsupported. With a camera, a result of 0 from the permission
                    // check (Android's granted value) calls markScanned; any other result passes
                    // the camera permission name to launcher.b.
                    if (readyState.scanner == null) {
                        if (context.packageManager.hasSystemFeature("android.hardware.camera.any")) {
                            if (e92.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                                viewModel.markScanned()
                            } else {
                                launcher.b("android.permission.CAMERA", null)
                            }
                        } else {
                            // Replaces the whole state, discarding any scanned code or scanner
                            // fields.
                            mutableStateFlow.value = SmartPinScannerState(ScannerFailure.DeviceUnsupported)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val node = this.first as rgb
                val buildInput = this.second as yt2
                val firstStyle = this.third as ugb
                val secondStyle = this.fourth as ugb
                val resultHolder = this.fifth as pm9
                val builder = node.t
                val source = node.s
                // The three build calls are wrapped in the Compose:Styles:build trace section, and
                // the finally block ends it even if a call throws, keeping beginSection and
                // endSection balanced on this thread.
                Trace.beginSection("Compose:Styles:build")
                try {
                    builder.h(node, buildInput)
                    source.a(builder)
                    builder.a()
                } finally {
                    Trace.endSection()
                }
                // These calls run after the traced section, so their time is not counted in it;
                // the node's u and v fields are set before builder.d() fills resultHolder.a.
                builder.g(0, firstStyle)
                node.u = firstStyle
                node.v = secondStyle
                resultHolder.a = builder.d()
                return Unit
            }
        }
    }
}
