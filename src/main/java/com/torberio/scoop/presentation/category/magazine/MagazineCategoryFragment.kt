/*
 * Inflates a binding, fills a grid RecyclerView with the magazine icons from
 * CategoryData.magazines, and opens SearchResultActivity for the tapped item's name and slug. One
 * column count, derived from the icon item width, drives both the grid layout and the spacing
 * decoration. The binding exists only from onCreateView to onDestroyView.
 */
package com.torberio.scoop.presentation.category.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentMagazineCategoryBinding
import com.torberio.scoop.domain.model.category.CategoryData
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.presentation.category.icon.CategoryIconAdapter
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator

/**
 * The magazine page of the category tabs: a grid of magazine topics, each opening the search results
 * of its category, as the ebook page does for books.
 */
class MagazineCategoryFragment : Fragment() {
    /**
     * Created on first use and kept by the fragment, so a recreated view reuses this adapter, and
     * onViewCreated sets its data and click listener again.
     */
    private val iconAdapter: CategoryIconAdapter by lazy { CategoryIconAdapter() }

    private var _binding: FragmentMagazineCategoryBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMagazineCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item width in dp comes from the item_category_icon integer resource.
        val columnCount = requireContext().calculateNumberOfGridColumn(
            itemWidthDp = resources.getInteger(R.integer.item_category_icon)
        )
        binding.rvCategoryMagazine.apply {
            adapter = iconAdapter
            layoutManager = GridLayoutManager(context, columnCount)
            // Takes the same columnCount as the layout manager, so the spacing matches the grid.
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount = columnCount,
                    spacing = resources.getInteger(R.integer.spacing_14),
                    includeEdge = false,
                    context = context
                )
            )
            // Destructured into the item type and the icon list; the type is reused on every
            // click.
            val (type, values) = CategoryData.magazines
            iconAdapter.setData(newIcons = values)
            iconAdapter.setOnContentClickListener {
                // The category type is sent as the type's name in lowercase; a name MAGAZINE would
                // be sent as "magazine".
                startActivity(
                    SearchResultActivity.newIntent(
                        context = context,
                        discoverCategory = DiscoverNameSlug(it.name, it.slug),
                        discoverCategoryItemType = type.name.lowercase()
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself may live on.
        _binding = null
    }
}
