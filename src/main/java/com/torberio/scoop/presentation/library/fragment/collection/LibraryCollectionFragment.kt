/*
 * Shows the user's collection in a paged RecyclerView that can switch between a grid and a
 * single-column list. The column count comes from onCreate and again on each configuration change.
 * onViewCreated builds the adapter and layout manager before starting the observers, because the
 * observers use those lateinit fields. A load-state listener is added with each new view and
 * removed in onDestroyView. Clicks on an item lead to the reader, the detail screen or the item
 * menu, and finished downloads are stored through the shared view model.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.telnetro.core.publication.base.PublicationType
import com.torberio.scoop.R
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.data.utils.enums.view.collection.CollectionViewType
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.FragmentLibraryCollectionBinding
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.library.adapter.CollectionLibraryAdapter
import com.torberio.scoop.presentation.library.bottomSheet.menu.CollectionMenuBottomSheetFragment
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.presentation.library.viewModel.CollectionLibraryViewModel
import com.torberio.scoop.presentation.utils.appextensions.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.utils.recyclerView.RecyclerViewDecorator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.FooterLoadStateAdapter
import unnamed.getCurrentDate

/**
 * The collection tab of the library: the items the user owns, as a paged grid or list that
 * follows the shared filter, with opening, downloading and the item menu.
 */
@AndroidEntryPoint
class LibraryCollectionFragment : Hilt_LibraryCollectionFragment() {

    /**
     * Filled by the Hilt base class in onAttach, so reading it before the fragment is attached
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    @Inject
    lateinit var trackingService: TrackingServiceOld

    /**
     * Read in saveItemToDatabase to stamp each stored item with the current user's id.
     */
    @Inject
    lateinit var userPref: UserPreferences

    /**
     * Shared with LibraryFragment and the filter, sort and menu sheets through the activity.
     */
    val viewModel: CollectionLibraryViewModel by createViewModelLazy(
        CollectionLibraryViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityCreationExtrasProducer(null, this),
        ActivityViewModelProviderFactoryProducer(this),
    )

    /**
     * Cleared in onDestroyView, so the fragment does not keep the destroyed view tree alive
     * between onDestroyView and the next onCreateView.
     */
    private var _binding: FragmentLibraryCollectionBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Set in setupRecyclerView and rebuilt with every new view, so they must not be touched before
     * onViewCreated.
     */
    lateinit var collectionAdapter: CollectionLibraryAdapter
    lateinit var loadingStateAdapter: FooterLoadStateAdapter
    lateinit var gridLayoutManager: GridLayoutManager

    /**
     * The sheet shown while an item is processed after its download.
     */
    val bottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(requireContext()) }

    /**
     * Kept apart from the span count because list mode sets the span to 1, and grid mode has to
     * restore this value.
     */
    private var columnCount: Int = 0

    /**
     * Holds the registered listener so onDestroyView can remove that same instance. The handler
     * captures the binding, and the adapter field outlives the view.
     */
    private var loadStateErrorHandler: LoadStateErrorHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Computed here because setupRecyclerView reads it to size both the layout manager and the
        // item decorator.
        columnCount = requireContext().calculateNumberOfGridColumn(155)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentLibraryCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView must run before initObserver, since the observers and collectors use
        // gridLayoutManager and collectionAdapter.
        setupSwipeRefresh()
        setupRecyclerView()
        initObserver()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only grid mode takes the new count, and list mode keeps span 1. For example, if a
        // rotation changes the count from 2 to 4 while in grid mode, the span becomes 4.
        columnCount = requireContext().calculateNumberOfGridColumn(155)
        if (viewModel.layoutViewType.value == CollectionViewType.GRID) {
            gridLayoutManager.spanCount = columnCount
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, because the handler writes into this view's binding
        // and would otherwise keep receiving adapter load states.
        loadStateErrorHandler?.let { collectionAdapter.removeLoadStateListener(it) }
        loadStateErrorHandler = null
        _binding = null
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.blue_primary),
                ContextCompat.getColor(context, R.color.blue_trans25),
                ContextCompat.getColor(context, R.color.blue_primary)
            )
            setOnRefreshListener {
                // The pull spinner is dismissed at once rather than when loading ends, and then
                // the adapter is asked to reload its data.
                if (isRefreshing) isRefreshing = false
                collectionAdapter.refresh()
            }
        }
    }

    private fun setupRecyclerView() {
        gridLayoutManager = GridLayoutManager(requireContext(), columnCount)
        // The adapter receives the layout manager so it can read the current span count. Content
        // clicks launch in the fragment's lifecycleScope, not the view's. The menu sheet receives
        // the adapter itself.
        collectionAdapter = CollectionLibraryAdapter(
            gridLayoutManager,
            onContentClickListener = { item ->
                lifecycleScope.launch { openCollectionBook(this, item) }
            },
            onMoreMenuClickListener = { item ->
                CollectionMenuBottomSheetFragment(
                    collectionData = item,
                    collectionLibraryAdapter = collectionAdapter
                ).show(parentFragmentManager, CollectionMenuBottomSheetFragment::class.simpleName)
            },
            onDownloadClickListener = { item -> showBottomSheetDownloader(item) }
        )
        // The retry action wraps the adapter so the footer can retry its failed loads.
        // withLoadStateFooter returns the combined adapter that the RecyclerView is given.
        loadingStateAdapter = FooterLoadStateAdapter(RetryCollectionAdapterAction(collectionAdapter))
        val adapter = collectionAdapter.withLoadStateFooter(loadingStateAdapter)
        binding.rvLibraryCollection.apply {
            setAdapter(adapter)
            layoutManager = gridLayoutManager
            addItemDecoration(
                RecyclerViewDecorator(
                    columnCount,
                    this@LibraryCollectionFragment.resources.getInteger(R.integer.spacing_4),
                    false,
                    requireContext()
                )
            )
        }
        // Given the combined adapter, so footer positions are counted when spans are looked up.
        gridLayoutManager.spanSizeLookup = CollectionSpanSizeLookup(adapter, this)
        val handler = LoadStateErrorHandler(binding, this)
        loadStateErrorHandler = handler
        collectionAdapter.addLoadStateListener(handler)
    }

    private fun initObserver() {
        // The collectors below take this local binding; they run only while the view lifecycle is
        // STARTED, which keeps the captured binding current.
        val b = binding
        viewModel.loadingStateCollection.observe(viewLifecycleOwner) {
            b.viewLoading.root.isVisible = it is LoaderState.ShowLoading
        }
        viewModel.layoutViewType.observe(viewLifecycleOwner) {
            when (it) {
                CollectionViewType.LIST -> gridLayoutManager.spanCount = 1
                CollectionViewType.GRID -> gridLayoutManager.spanCount = columnCount
                else -> Unit
            }
            // The adapter picks the grid or list holder from the span count.
            collectionAdapter.notifyItemRangeChanged(0, collectionAdapter.itemCount)
        }
        // Each collector is its own child job, so one that never completes does not hold up the
        // others. All three are cancelled on stop and started again on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeCollectionPagingData() }
                launch { collectEmptyCollectionState(b) }
                launch { scrollToTopWhenChanged() }
            }
        }
    }

    /**
     * An item that is not on the device yet is downloaded from its detail screen, which holds the
     * download and then lists it here as downloaded.
     */
    fun showBottomSheetDownloader(item: CollectionItem) {
        // The item is identified to the detail screen only by its slug, passed under this key.
        Intent(requireActivity(), DetailProductActivity::class.java).apply {
            putExtra("key_intent_detail_slug", item.slug)
        }.also(::startActivity)
    }

    /**
     * Opens a downloaded PDF (type 1) or EPUB (type 2) in the reader.
     */
    fun launchOpenBook(item: CollectionItem) {
        // contentType must equal the enum value in lower case. Any other string, including one in
        // different casing, maps to 0.
        val type = when (item.contentType) {
            PublicationType.PDF.value.lowercase() -> 1
            PublicationType.EPUB.value.lowercase() -> 2
            else -> 0
        }
        launchOpenBook(type, item, lifecycleScope)
    }

    /**
     * Stores a finished download in the local library, then reloads the list so the item shows as
     * downloaded.
     */
    fun saveItemToDatabase(item: CollectionItem, task: BaseDownloadTask, metaKey: String) {
        // Unlike launchOpenBook, any content type other than PDF is stored with fileType 2, not 0.
        // The file path and download id come from the finished task.
        viewModel.saveItemLibrary(
            ItemLibrary(
                itemId = item.itemId,
                brandId = item.brandId,
                editionCode = item.editionCode,
                name = item.itemName,
                fileType = if (item.contentType == PublicationType.PDF.value.lowercase()) 1 else 2,
                filePath = task.path,
                image = item.image,
                downloadId = task.id,
                createdAt = getCurrentDate(),
                metaKey = metaKey,
                userId = userPref.getUserId(),
                isPremium = item.isPremium,
                itemType = item.itemType,
                issueNumber = item.issueNumber,
                slug = item.slug,
                thumbnail = item.thumbnail,
                isAllowDownload = item.isAllowDownload,
                isComicOrManga = item.isComicOrManga,
            )
        )
        collectionAdapter.refresh()
    }
}
