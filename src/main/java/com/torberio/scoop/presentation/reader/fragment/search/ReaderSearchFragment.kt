/*
 * Runs a text search over the open publication inside a bottom-sheet dialog and lists the hits as
 * they arrive. Typed text is debounced by a text watcher and then goes to searchOnTextChange. That
 * method clears the old results, builds a query through the activity-scoped view model and reads
 * the result iterator in a coroutine, handing each hit to addSearchResult. Tapping a hit navigates
 * through the view model and dismisses the dialog. The binding exists only between onCreateView
 * and onDestroyView, so code that can run later reaches views through the nullable field.
 */
package com.torberio.scoop.presentation.reader.fragment.search

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentReaderSearchBinding
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleOrGone
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.telnetro.readingsystem.base.ReaderPublicationNavigationData
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import com.telnetro.core.io.TelnetroResult
import com.torberio.scoop.presentation.reader.fragment.search.adapter.ReaderSearchAdapter
import com.torberio.scoop.application.hideKeyboard
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.telnetro.readingsystem.base.SearchResultItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.hideSystemUI

@AndroidEntryPoint
class ReaderSearchFragment : Hilt_ReaderSearchFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null getter below throws outside
     * that window, which is why coroutine code uses _binding with safe calls.
     */
    private var _binding: FragmentReaderSearchBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the query, saved text and search agent are shared with the
     * reader and outlive this dialog.
     */
    private val coreViewModel: ReaderCoreViewModel by activityViewModels()
    /**
     * Hard cast, evaluated once on first use: the host must be ReaderActivity, or that first
     * access throws ClassCastException.
     */
    private val readerPublication by lazy {
        (activity as ReaderActivity).publication
    }

    /**
     * Safe cast, re-evaluated on every read; it yields null when the fragment is detached or
     * hosted elsewhere.
     */
    private val readerPublicationNavigationData: ReaderPublicationNavigationData?
        get() = (activity as? ReaderActivity)?.publicationNavigation
    /**
     * Built on first use, with the publication and navigation data as they are at that moment.
     */
    val searchAdapter by lazy {
        val adapter = ReaderSearchAdapter(readerPublication, readerPublicationNavigationData)
        adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustImageSize(newConfig.orientation)
    }

    /**
     * Sets the not-found image to a 240dp square in portrait and a 100dp square in landscape. Any
     * other orientation value leaves the size unchanged, though a relayout is still requested.
     */
    private fun adjustImageSize(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val layoutParams = binding.ivNotFound.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                val layoutParams = binding.ivNotFound.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
            }
        }
        binding.ivNotFound.requestLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styled background
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundDialog)
    }

    /**
     * The cast assumes the inherited dialog is a BottomSheetDialog. setupState is then given the
     * expanded state and the full-screen flag.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        return bottomSheetDialog.setupState(BottomSheetBehavior.STATE_EXPANDED, true, isRequireFullScreen = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReaderSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The item click navigates to the first selector of the hit's locator; first() throws if that
     * list is empty.
     */
    private fun initView() {
        setupSearchEditText()
        binding.rvSearch.adapter = searchAdapter
        searchAdapter.setOnContentClickListener { item ->
            coreViewModel.navigateTo(item.locator.selectors.first())
            dialog?.dismiss()
        }
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun onStop() {
        activity?.hideSystemUI()
        super.onStop()
    }

    fun removeSearchResult() {
        // The adapter diffs against the old list, so it gets removal notifications for every old
        // row.
        searchResults.clear()
        searchAdapter.setData(emptyList())
        // Also resets the shared search agent's query and its result annotation options, so the
        // view model's state matches the emptied list.
        coreViewModel.getSearchAgent().setSearchQuery(null)
        coreViewModel.getSearchAgent().clearAllSearchResultItemAnnotationOptions()

    }

    fun searchOnTextChange(newValue: String) {
        // Cancels any collection still running, so an older query cannot append hits after the
        // list is cleared below.
        this@ReaderSearchFragment.searchJob?.cancel()
        with(coreViewModel) {
            searchQuery.value = newValue
            // Blank input such as "   " stores an empty query and clears the results. It then
            // shows the now-empty list rather than the not-found message.
            if (newValue.isBlank()) {
                val defaultValue = ""
                this.searchQuery.value = defaultValue
                removeSearchResult()
                this@ReaderSearchFragment._binding?.llEmptySearch?.setGone()
                this@ReaderSearchFragment._binding?.rvSearch?.setVisible()
            } else {
                removeSearchResult()
                // Builds the query with default options and runs it across the publication spine.
                // The iterator is then drained inside a coroutine.
                val readerSearchQuery = readerSearch.createTextQuery(newValue, TextSearchQueryOptions())
                val searchIterator = readerSearchQuery.execute(readerPublication.spine)
                // This uses the fragment's lifecycleScope, not the view's, so the job can outlive
                // the view; the _binding safe calls below cover that case.
                this@ReaderSearchFragment.searchJob = lifecycleScope.launch {
                    while (true) {
                        // Any next() value that is not a Success collapses to null through the as?
                        // cast, so the end of results and a failure both stop the loop.
                        val searchResultItem =
                            (searchIterator.next() as? TelnetroResult.Success)?.data ?: break
                        this@ReaderSearchFragment.addSearchResult(searchResultItem)
                    }
                    // A search that finds nothing shows the empty message instead of the list.
                    this@ReaderSearchFragment._binding?.llEmptySearch?.setVisibleOrGone(searchResults.isEmpty())
                    this@ReaderSearchFragment._binding?.rvSearch?.setVisibleOrGone(searchResults.isNotEmpty())
                }
            }
        }
    }

    private fun setupSearchEditText() {
        val binding = this.binding
        binding.tilSearch.editText?.apply {
            requestFocus()
            ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())
            hint = getString(R.string.text_reader_search_hint)
            setHintTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black_secondary
                )
            )
        }

        // Restores a saved search. The text is set before the watcher is attached below, so it
        // starts no debounced search; the search is run directly instead.
        val searchText = coreViewModel.savedSearchText.value
        if (!searchText.isNullOrBlank()) {
            coreViewModel.getSearchAgent().clearAllSearchResultItemAnnotationOptions()
            binding.tilSearch.editText?.setText(searchText)
            searchOnTextChange(searchText)
        }

        binding.tilSearch.editText?.apply {
            // These locals are captured by the watcher and keep the last text and the pending job
            // across callbacks. Example: typing "c", "ca" and "cat" within a second cancels the
            // first two jobs, and only "cat" is searched, 1000 ms after the last change.
            var textHolder = ""
            var jobHolder: Job? = null
            val coroutineScope = viewLifecycleOwner.lifecycleScope

            // Debounces typing: only the last text entered within the delay is searched
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { newValue ->
                        jobHolder?.cancel()
                        // If the new text equals the held text, the pending job is still cancelled
                        // above and no new job is launched.
                        if (textHolder != newValue) {
                            textHolder = newValue
                            jobHolder = coroutineScope.launch {
                                delay(1000L)
                                if (textHolder == newValue) {
                                    this@ReaderSearchFragment.searchOnTextChange(newValue)
                                }
                            }
                        }
                    }
                }
            })
        }

        // Done only clears focus and hides the keyboard, returning true to consume the action.
        // Other actions return false so the default handling applies.
        binding.tilSearch.editText?.setOnEditorActionListener { _, i, _ ->
            return@setOnEditorActionListener when (i) {
                EditorInfo.IME_ACTION_DONE -> {
                    binding.tilSearch.apply {
                        clearFocus()
                        editText?.clearFocus()
                        hideKeyboard()
                    }
                    true
                }

                else -> {
                    false
                }
            }
        }

        // The end icon clears the query, the field and the results, then sets searchVisible to
        // false. Setting empty text also fires the watcher, so unless the view lifecycle ends
        // first, searchOnTextChange("") runs a second later and repeats the clear.
        binding.tilSearch.setEndIconOnClickListener {
            with(coreViewModel) {
                val emptyText = ""
                searchQuery.value = emptyText
                binding.tilSearch.editText?.setText(emptyText)
                removeSearchResult()
                searchVisible.value = false
            }
        }
    }

    /**
     * Collects the hits for the current query in arrival order. removeSearchResult empties it
     * before each new search.
     */
    private val searchResults = mutableListOf<SearchResultItem>()

    /**
     * Holds the collection coroutine for the current query so the next search can cancel it.
     */
    private var searchJob: Job? = null

    /** Appends a hit as it arrives from the search and shows it in the list. */
    private fun addSearchResult(item: SearchResultItem) {
        searchResults.add(item)
        // Passes a copy rather than the live list, so later appends to searchResults do not change
        // the list the adapter already holds.
        searchAdapter.setData(searchResults.toList())
    }

    companion object
}
