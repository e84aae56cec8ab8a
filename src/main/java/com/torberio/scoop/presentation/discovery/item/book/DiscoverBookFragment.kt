/*
 * Shows one item type's discovery sections in a pull-to-refresh list backed by
 * NewDiscoverBookViewModel. newInstance puts the type into the fragment arguments, and the view
 * model reads it back from its SavedStateHandle under the same key. onViewCreated sets up refresh,
 * builds the adapter and a shared view pool, collects the view model's item lists into the
 * adapter, and then starts a load. onDestroyView drops the view references while the adapter field
 * itself stays alive.
 */
package com.torberio.scoop.presentation.discovery.item.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.databinding.FragmentDiscoverItemBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnCreated
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorResIds
import androidx.core.content.ContextCompat
import unnamed.DiscoverBookAdapter
import unnamed.DiscoverBookCallback
import unnamed.DiscoverItemState
import unnamed.LayoutResIds

@AndroidEntryPoint
class DiscoverBookFragment : Hilt_DiscoverBookFragment() {

    companion object {
        /**
         * Must match the "itemType" key that NewDiscoverBookViewModel reads from its
         * SavedStateHandle.
         */
        const val KEY_ITEM_TYPE = "itemType"

        fun newInstance(itemType: ItemType): DiscoverBookFragment {
            return DiscoverBookFragment().apply {
                arguments = bundleOf(KEY_ITEM_TYPE to itemType)
            }
        }
    }

    private var binding: FragmentDiscoverItemBinding? = null
    private var adapter: DiscoverBookAdapter? = null
    private var callback: DiscoverBookCallback? = null

    private val viewModel by viewModels<NewDiscoverBookViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoverItemBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so its callback is cleared here. Nulling binding
        // makes the collector's binding?. access do nothing once the view is gone.
        adapter?.callback = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding!! is only valid between onCreateView and onDestroyView, which is where this call
        // runs.
        binding!!.swipeRefresh.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setColorSchemeColors(
                ContextCompat.getColor(context, ColorResIds.brand_700),
                ContextCompat.getColor(context, ColorResIds.brand_500),
                ContextCompat.getColor(context, ColorResIds.brand_700),
            )

            setOnRefreshListener {
                // Passing true swaps the list for loading placeholders before every section is
                // fetched again.
                viewModel.load(true)
            }
        }

        callback = DiscoverBookCallback(this)

        // Inside this block, a bare this is the pool, not the fragment.
        RecyclerView.RecycledViewPool().apply pool@{
            setMaxRecycledViews(LayoutResIds.item_catalog_horizontal_card, 15)
            setMaxRecycledViews(LayoutResIds.item_catalog_vertical_card, 15)
            setMaxRecycledViews(LayoutResIds.item_discover_icon_type, 15)
            setMaxRecycledViews(LayoutResIds.item_discover_category, 10)

            // Here this is the apply receiver, so the adapter gets the same pool that the
            // RecyclerView uses below.
            adapter = DiscoverBookAdapter(this, callback!!)

            binding!!.recyclerview.apply {
                // The qualified this is needed because a bare adapter would refer to
                // RecyclerView.adapter inside this apply.
                adapter = this@DiscoverBookFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                setItemViewCacheSize(15)
                // this@pool is the pool built above, with limits set per view type.
                setRecycledViewPool(this@pool)
            }

            // Remembers the last rendered list so identical emissions are skipped
            var previousItems: List<DiscoverItemState>? = null
            launchRepeatOnCreated {
                viewModel.items.collect { items ->
                    if (items == previousItems) return@collect
                    previousItems = items

                    // Each new list also stops the refresh spinner.
                    binding?.swipeRefresh?.isRefreshing = false
                    this@DiscoverBookFragment.adapter?.submitList(items)
                }
            }

            // isInitial is true only before the first load, so only the first view loads with
            // placeholders. A view recreated later calls load(false), which keeps the current list
            // while the sections fetch again.
            viewModel.load(viewModel.isInitial)
        }
    }
}
