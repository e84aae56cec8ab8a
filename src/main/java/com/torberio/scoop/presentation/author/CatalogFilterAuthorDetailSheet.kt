/*
 * Builds, in code and without a layout, a bottom sheet of radio buttons, one per sort option
 * except RELEVANCE, using the AuthorDetailViewModel shared with the host activity. A tap writes a
 * copy of the current search filter with the chosen sort order into the use case's search state,
 * then closes the sheet.
 */
package com.torberio.scoop.presentation.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sort choice of an author or vendor page. The choice goes into the page's search state, which
 * the page collects; relevance is left out because the page has no query.
 */
class CatalogFilterAuthorDetailSheet : BottomSheetDialogFragment() {
    private val viewModel: AuthorDetailViewModel by activityViewModels()

    /**
     * The filter is read once here, and every click copies that snapshot, so the stored value
     * differs from the filter at opening time only in sortOrder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val state = viewModel.searchCatalogsUseCase.searchState
        // With an empty state, the start is a default filter sorted by NEWEST, so NEWEST shows as
        // checked.
        val current = state.value ?: SearchFilterParam(sortOrder = CatalogSortOption.NEWEST)
        // 16dp in pixels, e.g. 32 px at density 2.0.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return RadioGroup(requireContext()).apply {
            setPadding(padding, padding, padding, padding)
            CatalogSortOption.entries.filter { it != CatalogSortOption.RELEVANCE }.forEach { option ->
                addView(RadioButton(context).apply {
                    // RadioGroup tracks the checked button by id, so each button needs its own.
                    id = View.generateViewId()
                    text = getString(option.title)
                    isChecked = option == current.sortOrder
                    setOnClickListener {
                        state.value = current.copy(sortOrder = option)
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "CatalogFilterAuthorDetailSheet"

        fun newInstance() = CatalogFilterAuthorDetailSheet()
    }
}
