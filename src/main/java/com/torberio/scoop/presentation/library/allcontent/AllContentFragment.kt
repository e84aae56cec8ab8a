/*
 * Shows the library's owned items as a list of sections. Loading runs in two steps: getAllContent
 * asks ConfigViewModel for the configuration, handleConfig starts AllContentViewModel.fetchContent
 * once it arrives, and handleContent fills the adapter or the empty state. A
 * CollectionItemController, given the activity-scoped CollectionItemViewModel and this fragment's
 * result launcher, handles item status and downloads. A result from the launched activity triggers
 * a refresh. The adapter reports taps back through the AllContentListener methods.
 */
package com.torberio.scoop.presentation.library.allcontent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.core.ConfigNetworkException
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.ParentCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.presentation.databinding.FragmentAllContentBinding
import com.torberio.scoop.presentation.library.allcontent.adapter.AllContentAdapter
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showNetworkConnectionDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CollectionItemController
import unnamed.ConfigLoading
import unnamed.DrawableIds
import unnamed.KeystoreVersionStore
import unnamed.LoadResult
import unnamed.ScrollToTopOnInsertObserver
import unnamed.showItemChoices
import unnamed.StringResources
import unnamed.UiState2

/**
 * The library's "all content" tab: the owned items grouped by section (continue reading,
 * purchased, premium). The configuration is loaded first, then the content.
 */
@AndroidEntryPoint
class AllContentFragment : Hilt_AllContentFragment(), AllContentAdapter.AllContentListener {

    /**
     * The binding is set only between onCreateView and onDestroyView; reading it outside that span
     * throws.
     */
    private var _binding: FragmentAllContentBinding? = null
    val binding: FragmentAllContentBinding
        get() = _binding!!

    /**
     * The content and config view models live with this fragment, while the item view model is
     * scoped to the host activity.
     */
    val contentViewModel: AllContentViewModel by viewModels()
    val configViewModel: ConfigViewModel by viewModels()
    val collectionItemViewModel: CollectionItemViewModel by activityViewModels()

    private var adapter: AllContentAdapter? = null
    private var controller: CollectionItemController? = null

    /**
     * This field is filled by AllContentFragment_MembersInjector during attach, before
     * onViewCreated uses it.
     */
    @Inject
    lateinit var configPrefs: KeystoreVersionStore

    // Back from the reader, the status of the item that it read is asked again, and the content is
    // loaded again, so that an item downloaded before it opened shows as downloaded.
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The status update runs only on RESULT_OK. When the result has no data, the argument is
        // null.
        if (it.resultCode == Activity.RESULT_OK) collectionItemViewModel.updateStatus(it.data?.getIntExtra("syncReading", 0))
        contentViewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container; the fragment manager adds the returned root.
        _binding = FragmentAllContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is built for each view, with a no-op callback and one that shows its
        // argument as a custom toast.
        controller = CollectionItemController(
            this, configPrefs, collectionItemViewModel, configViewModel, launcher, {}, { showCustomToast(it) }
        )
        controller?.observeStatus()
        val contentAdapter = AllContentAdapter(this)
        adapter = contentAdapter
        with(binding) {
            parentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            parentRecyclerView.adapter = contentAdapter
            // A section added at the top (continue reading) scrolls the list back to it.
            contentAdapter.registerAdapterDataObserver(ScrollToTopOnInsertObserver(this@AllContentFragment))
            swipeRefresh.setOnRefreshListener {
                // The pull spinner is turned off at once, and loadingView, driven by
                // messageLiveData, shows the reload instead.
                swipeRefresh.isRefreshing = false
                contentViewModel.refresh()
            }
            // This first click handler reloads from the configuration. handleConfig and
            // showEmptyState later replace it.
            btnEmptyState.setAnimatedOnClickListener {
                llEmptyState.setGone()
                parentRecyclerView.setGone()
                shimmerLoading.startShimmer()
                configViewModel.loadConfiguration()
            }
        }
        observe()
        // This starts the configuration-then-content chain for this view.
        getAllContent()
    }

    private fun observe() {
        configViewModel.configLiveData.observe(viewLifecycleOwner) { handleConfig(it) }
        // An event whose content comes back null from getContentIfNotHandled is skipped.
        contentViewModel.contentLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleContent(it) }
        }
        contentViewModel.messageLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { binding.loadingView.setVisibleOrGone(it) }
        }
        // The flow is collected only while the view exists. StateFlow repeats no equal values, so
        // a run of offline loads shows the dialog once. For example, true, false, false gives one
        // dialog, and going online and then offline again gives another.
        viewLifecycleOwner.lifecycleScope.launch {
            contentViewModel.stateFlow.collect { isConnected ->
                if (!isConnected) {
                    showNetworkConnectionDialog { getAllContent() }
                }
            }
        }
    }

    // Only the shown screen acts on a finished download.
    override fun onResume() {
        super.onResume()
        // Download state is watched only while the fragment is resumed; onPause removes the
        // controller's observers.
        controller?.observeDownloadState()
    }

    override fun onPause() {
        super.onPause()
        controller?.removeObservers()
    }

    /**
     * Hides the empty state and shows the shimmer. The content itself is fetched only after the
     * configuration arrives in handleConfig.
     */
    fun getAllContent() {
        binding.llEmptyState.setGone()
        binding.shimmerLoading.startShimmer()
        configViewModel.loadConfiguration()
    }

    /**
     * The content is fetched once the configuration is stored. A network failure shows the inline
     * empty state with a retry; any other failure a dialog.
     */
    private fun handleConfig(result: LoadResult<ConfigLoading>?) {
        when (result) {
            is ConfigLoading -> contentViewModel.fetchContent()
            is LoadResult.Error -> {
                val error = result.error
                // A network failure reuses the inline empty state, and its retry fetches the
                // content directly without loading the configuration again.
                if (error is ConfigNetworkException) {
                    with(binding) {
                        llEmptyState.setVisible()
                        parentRecyclerView.setGone()
                        shimmerLoading.stopShimmer()
                        ivEmptyContent.loadImage(DrawableIds.ic_network_disconnected)
                        tvEmptyContent.text = getString(StringResources.failed_get_config_title)
                        tvEmptyDesc.text = getString(StringResources.failed_get_config_desc)
                        btnEmptyState.text = getString(StringResources.text_retry)
                        btnEmptyState.setAnimatedOnClickListener { contentViewModel.fetchContent() }
                    }
                } else {
                    // Any other error goes to a dialog whose retry also fetches the content.
                    showInformationDialog(
                        title = getString(StringResources.failed_get_config_title),
                        description = getString(StringResources.failed_get_config_desc),
                        rightButtonText = getString(StringResources.text_retry),
                        rightButtonClicked = { contentViewModel.fetchContent() }
                    )
                }
            }
            null -> Unit
        }
    }

    /**
     * The cast checks only that data is a List, since element types are not checked at run time.
     * Non-list or null data becomes an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleContent(state: UiState2) {
        // The shimmer stops for every state, including errors.
        binding.shimmerLoading.stopShimmer()
        when (state) {
            is UiState2.Success -> showSections(state.data as? List<ParentCollectionUiModel> ?: emptyList())
            is UiState2.SuccessWithError -> {
                showSections(state.data as? List<ParentCollectionUiModel> ?: emptyList())
                // The sections are still shown, and the error's message, or an empty text, appears
                // in a toast.
                showCustomToast(state.error.message.orEmpty())
            }
            is UiState2.Error -> {
                // The old sections are cleared before the error is shown.
                adapter?.submitList(emptyList())
                // The error's title and text go into a toast and the empty state.
                getErrorMessage(state.error) { (title, message) ->
                    showCustomToast("$title, $message", Toast.LENGTH_LONG)
                    showEmptyState(title, message)
                }
            }
        }
    }

    private fun showSections(sections: List<ParentCollectionUiModel>) {
        // An empty list, whether from SuccessEmpty or a failed cast, shows the empty state titled
        // with the all_content string and no description.
        adapter?.submitList(sections)
        if (sections.isEmpty()) {
            showEmptyState(getString(StringResources.all_content), "")
        } else {
            binding.llEmptyState.setGone()
            binding.parentRecyclerView.setVisible()
        }
    }

    private fun showEmptyState(title: String, description: String) {
        with(binding) {
            // Retrying from here runs the full chain again, configuration first, unlike the
            // network-failure retry in handleConfig.
            parentRecyclerView.setGone()
            llEmptyState.setVisible()
            tvEmptyContent.text = title
            tvEmptyDesc.text = description
            btnEmptyState.text = getString(StringResources.text_retry)
            btnEmptyState.setAnimatedOnClickListener { getAllContent() }
        }
    }

    override fun onInformationContentClicked(section: CatalogSectionType) {
        // Sections without a description resource show nothing. The title is the string resource
        // when titleInt is set, and the plain title otherwise.
        val description = section.description ?: return
        showInformationDialog(
            title = section.titleInt?.let { getString(it) } ?: section.title,
            description = getString(description)
        )
    }

    override fun onShowMoreContentClicked(section: CatalogSectionType) {
        // Navigates by the action's id and passes the section in a bundle under sectionType;
        // bundleOf throws for a value type that a Bundle cannot hold.
        findNavController().navigate(
            AllContentFragmentDirections.actionAllContentFragmentToCatalogFragment().actionId,
            bundleOf("sectionType" to section)
        )
    }

    /**
     * A downloaded item opens in its reader; any other item is downloaded first (see
     * CollectionItemController).
     */
    override fun onProductItemClicked(item: ItemCollectionUiModel) {
        collectionItemViewModel.select(item)
    }

    /** The item's choice sheet: delete its download, add it to a collection, or share it. */
    override fun onItemMoreClicked(item: ItemCollectionUiModel) {
        showItemChoices(this, item) {
            // The choice sheet's callback deletes the item. When deletion completes, the content
            // is reloaded and a toast confirms it.
            collectionItemViewModel.deleteItemFromCollection(requireContext(), item) {
                contentViewModel.refresh()
                showCustomToast("Unduhan berhasil dihapus.")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter's listener and the binding are dropped with the view, because the fragment
        // can outlive it.
        adapter?.removeListener()
        adapter = null
        _binding = null
    }
}
