/*
 * Shows one catalog section as a paged grid or list of items, using the item type and section type
 * passed in its arguments. onCreateView inflates the binding. onViewCreated then builds the
 * controller, asks CatalogLibraryViewModel for paged data and wires up the adapter, the footer,
 * the filter sheet, the layout toggle and the observers. onResume and onPause attach and detach
 * the download and search-word observers. State shared across tabs lives in the activity-scoped
 * CollectionItemViewModel, including the last item type shown and the search word, while filter
 * and layout state live in view models scoped to this fragment. Load errors from both the adapter
 * and the view model go through showError.
 */
package com.torberio.scoop.presentation.library.catalog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.databinding.FragmentCatalogItemLibraryBinding
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.library.filter.FilterLibraryBottomSheetDialog
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setSafeOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.CatalogDiffCallback
import unnamed.CollectionItemController
import unnamed.CreateFileContract
import unnamed.FooterLoadStateAdapter
import unnamed.KeystoreVersionStore

@AndroidEntryPoint
class CatalogItemLibraryFragment : Hilt_CatalogItemLibraryFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that outlive the view reach
     * it through ?. and do nothing once it is gone.
     */
    private var binding: FragmentCatalogItemLibraryBinding? = null
    /**
     * Recreated in every onViewCreated; the controller, dialogs and listeners reach it through ?.,
     * so their refresh calls are skipped while it is null.
     */
    internal var adapter: CatalogLibraryAdapter? = null
    private var DiffCallBack: CatalogDiffCallback? = null
    /**
     * Read once, on first use, from the "sectionType" argument, with the typed getParcelable on
     * API 34 and later and a cast below that. It is null when the argument is missing or was
     * passed as null; then no paging data is requested and the filter sheet falls back to
     * OwnedSection.
     */
    private val SectionType by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable("sectionType", CatalogSectionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("sectionType") as? CatalogSectionType
            }
        }
    }
    private var layoutManager: GridLayoutManager? = null
    /**
     * Fixed on first access. On a tablet this gives 2 columns, on a phone
     * always 1. Later layout toggles do not change it.
     */
    private val columnCount by lazy {
        if (requireActivity().resources.getBoolean(R.bool.is_tablet)) 2 else 1
    }
    /**
     * Read from the "itemType" argument in onViewCreated and compared in onResume with the type
     * stored in the shared itemViewModel.
     */
    private var itemType: ItemType? = null
    private var filtersReset = false
    private var controller: CollectionItemController? = null

    companion object {
        /**
         * Stores both values under "itemType" and "sectionType", the keys that onViewCreated and
         * SectionType read back.
         */
        fun newInstance(
            itemType: ItemType,
            sectionType: CatalogSectionType?
        ): CatalogItemLibraryFragment {
            val fragment = CatalogItemLibraryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("itemType", itemType)
                    putParcelable("sectionType", sectionType)
                }
            }
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each tab instance keeps its own filters, layout type and paging
     * data, while itemViewModel below is one instance shared by the whole activity.
     */
    private val catalogViewModel: CatalogLibraryViewModel by viewModels({ this })
    internal val itemViewModel: CollectionItemViewModel by activityViewModels()
    private val configViewModel: ConfigViewModel by viewModels({ this })

    @Inject
    lateinit var configPrefs: KeystoreVersionStore

    /**
     * A non-null uri from the file-creation screen goes to the controller to save the cached file;
     * a null uri means no file was made, and a long toast reports it.
     */
    private val launcher = registerForActivityResult(CreateFileContract()) { uri ->
        if (uri != null) {
            controller?.saveCacheFile(uri)
        } else Toast.makeText(
            requireContext(),
            getString(R.string.create_file_failed), Toast.LENGTH_LONG
        ).show()
    }

    // Back from the reader, the status of the item that it read is asked again.
    private val readerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A missing "syncReading" extra gives 0, and a result with no intent gives null.
        if (it.resultCode == Activity.RESULT_OK) itemViewModel.updateStatus(it.data?.getIntExtra("syncReading", 0))
    }

    /**
     * The first onResume follows onViewCreated, which has already started loading, so only later
     * resumes refresh the list.
     */
    private var firstResume = true

    /**
     * Removing these observers while paused, and adding them back in onResume, keeps a tab that is
     * off screen from reacting to download changes or search words.
     */
    override fun onPause() {
        super.onPause()
        controller?.removeObservers()
        itemViewModel.readingEvent.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        controller?.observeDownloadState()
        // A value that is not a String becomes a null search word.
        itemViewModel.readingEvent.observe(viewLifecycleOwner) { query ->
            catalogViewModel.setSearchWord(query as? String)
        }
        // On each later resume the list reloads. If the shared item type differs from this
        // fragment's, filter chips, params and checked categories are cleared. For example, a tab
        // for type X is left, another tab stores type Y, and on return Y differs from X, so the X
        // tab drops its filters.
        if (firstResume) {
            firstResume = false
        } else {
            adapter?.refresh()
            if (itemViewModel.itemType != itemType) {
                binding?.chipGroupFilter?.removeAllViews()
                catalogViewModel.setFilterParams(
                    LibraryFilterParams()
                )
                catalogViewModel.filterCategories.value?.forEach {
                    it.isChecked = false
                }
                binding?.groupFilter?.setGone()
                filtersReset = true
            }
        }
        // Stored last, so the comparison above sees the value left by whichever fragment was
        // resumed before.
        itemViewModel.itemType = itemType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks reload the list. The controller must exist before observeStatus, the last
        // step of onViewCreated.
        controller = CollectionItemController(
            this,
            configPrefs,
            itemViewModel,
            configViewModel,
            readerLauncher,
            { adapter?.refresh() },
            { adapter?.refresh() }
        )

        itemType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable("itemType", ItemType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("itemType") as? ItemType
            }
        }

        // Paging data is requested only when both the section type and the item type are present;
        // otherwise the list stays empty.
        SectionType?.let { sectionType ->
            itemType?.let { type ->
                catalogViewModel.getCatalogPagingData(type, sectionType)
                itemType?.let { catalogViewModel.sectionItem(it, sectionType) }
            }
        }
        DiffCallBack = CatalogDiffCallback(this)
        layoutManager = GridLayoutManager(requireContext(), columnCount)
        // The layout manager is handed to the adapter as well as the RecyclerView, so both use the
        // same span count.
        adapter = CatalogLibraryAdapter(DiffCallBack, layoutManager)
        binding?.let { f ->
            val footerAdapter = FooterLoadStateAdapter { adapter?.retry() }
            f.rvCatalogItem.adapter = adapter?.withLoadStateFooter(footerAdapter)
            f.rvCatalogItem.layoutManager = layoutManager
            // The footer row spans the whole grid width
            layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With 10 items the footer sits at position 10. While it holds a loading or
                    // error row, it takes every span, for example 2 on a tablet grid, and each
                    // item takes 1.
                    if (position == (adapter?.itemCount ?: 0) && footerAdapter.itemCount > 0) {
                        return layoutManager?.spanCount ?: 1
                    }
                    return 1
                }
            }
            // Only the refresh state drives this: Loading shows loadingView; any other state hides
            // it and stops the pull indicator, and an Error also goes to showError. Append states
            // appear in the footer instead.
            adapter?.addLoadStateListener { loadState ->
                val refresh = loadState.refresh
                if (refresh is LoadState.Loading) {
                    f.loadingView.setVisible()
                } else {
                    f.loadingView.setGone()
                    f.layoutContentRefresh.isRefreshing = false
                    if (refresh is LoadState.Error) {
                        showError(refresh.error)
                    }
                }
            }
        }
        binding?.ivListMode?.setSafeOnClickListener {
            // A null layout type counts as 1, so the toggle goes 1 to 2, 2 to 1, and any other
            // value to 1; the layoutViewType observer below applies the change.
            val currentLayoutType = catalogViewModel.layoutViewType.value ?: 1
            val newLayoutType = if (currentLayoutType == 1) 2 else 1
            catalogViewModel.setLayoutType(newLayoutType)
        }

        binding?.tvFilterCatalog?.setAnimatedSafeOnClickListener {
            // The sheet opens on the filter in force, the section's categories and its catalog type.
            FilterLibraryBottomSheetDialog().apply {
                arguments = bundleOf(
                    "params" to catalogViewModel.filterState.value.filterParams,
                    "categories" to catalogViewModel.filterCategories.value?.let { ArrayList(it) },
                    "catalogType" to (SectionType?.type ?: CatalogType.OwnedSection),
                )
                // The second value given with the applied filter is ignored; only the params are
                // stored.
                setOnFilterApplied { params, _ ->
                    catalogViewModel.setFilterParams(params)
                    dismiss()
                }
            }.show(parentFragmentManager, "")
        }

        // The spinner cycles through brand_700, brand_500 and brand_700 again.
        val colors = IntArray(3)
        val layoutContentRefreshSecond = binding!!.layoutContentRefresh
        colors[0] =
            getColor(layoutContentRefreshSecond.context, com.torberio.scoop.R.color.brand_700)
        colors[1] =
            getColor(layoutContentRefreshSecond.context, com.torberio.scoop.R.color.brand_500)
        colors[2] =
            getColor(layoutContentRefreshSecond.context, com.torberio.scoop.R.color.brand_700)
        layoutContentRefreshSecond.setColorSchemeColors(colors[0], colors[1], colors[2])
        // The pull-to-refresh spinner is hidden at once, and loadingView shows loading through
        // the load state listener instead.
        layoutContentRefreshSecond.setOnRefreshListener {
            layoutContentRefreshSecond.isRefreshing = false
            adapter?.refresh()
        }
        // A config change rebinds every visible row without loading data again.
        configViewModel.configLiveData.observe(viewLifecycleOwner) {
            adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending submit as soon as newer PagingData arrives; collection
            // stops with the view's lifecycle.
            catalogViewModel.catalogPagingData.collectLatest {
                adapter?.submitData(it)
            }
        }
        // Only true shows the view; false and null hide it. The load state listener drives the
        // same loadingView, so whichever fires last decides.
        catalogViewModel.loadingLiveData.observe(viewLifecycleOwner) { state ->
            if (state == true) {
                binding?.loadingView?.setVisible()
            } else {
                binding?.loadingView?.setGone()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the shown tab asks; the tabs beside it in the pager are held at STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each emission opens a confirm dialog for that item.
                itemViewModel.deleteCollectionItem.collect {
                    handleDeleteItemFromCollection(it)
                }
            }
        }
        catalogViewModel.layoutViewType.observe(viewLifecycleOwner) { state ->
            binding?.let { f ->
                if (state == 2) {
                    f.ivListMode.setImageResource(R.drawable.ic_view_list)
                } else {
                    f.ivListMode.setImageResource(R.drawable.ic_grid)
                }
                layoutManager?.spanCount = if (state == 2) 1 else columnCount
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
            }
        }
        // Each emission starts its own wait in scrollToTopWhenChanged.
        catalogViewModel.pagingLiveData.observe(viewLifecycleOwner) {
            scrollToTopWhenChanged()
        }
        catalogViewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let(::showError)
        }
        controller?.observeStatus()
    }

    /**
     * Only the right-hand button deletes. After the deletion callback the list reloads and a
     * success toast is shown; cancel does nothing.
     */
    private fun handleDeleteItemFromCollection(model: ItemCollectionUiModel) {
        showInformationDialog(
            getString(R.string.delete_this_content),
            getString(R.string.delete_this_content_desc),
            getString(R.string.cancel),
            getString(R.string.delete),
            rightButtonClicked = {
                itemViewModel.deleteItemFromCollection(requireContext(), model) {
                    adapter?.refresh()
                    showCustomToast(getString(R.string.delete_content_success))
                }
            }
        )
    }

    /**
     * Suspends until the adapter's refresh state changes to NotLoading, then scrolls to the top.
     * With no adapter the chain gives null and the scroll happens at once. It runs on the
     * fragment's lifecycleScope, so the binding?. check covers a view that is destroyed meanwhile.
     */
    private fun scrollToTopWhenChanged(): Job = lifecycleScope.launch {
        adapter?.loadStateFlow
            ?.distinctUntilChangedBy { it.refresh }
            ?.filter { it.refresh is LoadState.NotLoading }
            ?.first()
        binding?.rvCatalogItem?.scrollToPosition(0)
    }

    private fun showError(e: Throwable) {
        // Does nothing once the view is gone.
        binding?.let { f ->
            if (e is ApiErrorException && e.code == 404) {
                f.llEmptyState.setVisible()
                // A null search word counts as empty, so it is not treated as a search; during a
                // search the filter group and the layout toggle are hidden as well.
                val isSearch = itemViewModel.readingEvent.value.orEmpty().isNotEmpty()
                if (isSearch) {
                    f.groupFilter.setGone()
                    f.ivListMode.setGone()
                }
                getErrorMessage(e) { (genericMessage, _) ->
                    f.tvEmptyContent.text = genericMessage
                }
            } else {
                f.llEmptyState.setGone()
                f.layoutContentRefresh.setVisible()
                showToastErrorMessage(e)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared search word, so a later view does not start out treating its empty
        // state as a search result.
        itemViewModel.readingEvent.value = ""
        binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment itself adds the returned view to the
        // container.
        binding = FragmentCatalogItemLibraryBinding.inflate(inflater, container, false)
        return binding?.root!!
    }
}
