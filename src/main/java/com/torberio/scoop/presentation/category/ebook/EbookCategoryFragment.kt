/*
 * Shows the ebook categories as a grid of icons and opens a search result screen when one is
 * tapped. The view binding lives from onCreateView until onDestroyView. In between, onViewCreated
 * sets up the list, which reads the column count, the icon adapter and the book entries of
 * CategoryData. Tapping an icon passes its name and slug, together with the lowercased type, to
 * SearchResultActivity.
 */
package com.torberio.scoop.presentation.category.ebook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentEbookCategoryBinding
import com.torberio.scoop.domain.model.category.CategoryData
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.presentation.category.icon.CategoryIconAdapter
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator

import dagger.hilt.android.AndroidEntryPoint

/**
 * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads them
 * back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

@AndroidEntryPoint
class EbookCategoryFragment : Hilt_EbookCategoryFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private val iconAdapter: CategoryIconAdapter by lazy { CategoryIconAdapter() }

    /**
     * Worked out once, on first use in initRecyclerView, from the item width resource. It is
     * reused for both the layout manager and the spacing decorator, so the two agree on the number
     * of columns.
     */
    private val columnCount by lazy {
        context?.let { it.calculateNumberOfGridColumn(itemWidthDp = resources.getInteger(R.integer.item_category_icon)) }!!
    }


    /**
     * Holds the binding only while the view exists; binding throws if it is read before
     * onCreateView or after onDestroyView.
     */
    private var _binding: FragmentEbookCategoryBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEbookCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, keeps no reference to the
        // destroyed views.
        _binding = null
    }


    private fun initRecyclerView() {
        val gridLayoutManager = GridLayoutManager(context, columnCount)
        binding.rvCategoryEbook.apply {
            adapter = iconAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount = columnCount,
                    spacing = resources.getInteger(R.integer.spacing_14),
                    includeEdge = false,
                    context = context
                )
            )

            // The type's lowercased name is passed as the category's item type, and its values become the grid
            // icons.
            val (type, values) = CategoryData.books
            iconAdapter.setData(newIcons = values)

            // Each tap builds a fresh intent from the tapped topic, so the listener needs no state
            // of its own.
            iconAdapter.setOnContentClickListener {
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

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            EbookCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
