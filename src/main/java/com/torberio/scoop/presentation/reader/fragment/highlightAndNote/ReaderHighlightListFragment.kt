/*
 * Shows either the reader's highlights or its notes, picked once from the "isHighlight" argument,
 * with a search box, swipe handling and an empty state. The view model is shared with the
 * activity. onViewCreated builds the adapter from the reader theme and routes search text to the
 * adapter's filter. It sends item clicks to the host's callbacks or to the view model's
 * navigateEvents, and collects the chosen flow to fill the list. Edited notes come back from the
 * note dialog as a fragment result and are passed to updateHighlightNote. The binding exists only
 * between onCreateView and onDestroyView, and each binding!! depends on running inside that
 * window.
 */
package com.torberio.scoop.presentation.reader.fragment.highlightAndNote

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SearchView
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ItemTouchHelper
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentReaderListNoteAndHighlightBinding
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.telnetro.core.locator.SimpleLocatorData
import com.torberio.scoop.data.local.entity.highlightAndNote.HighlightAndNoteEntity
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.adapter.HighlightAndNoteAdapter
import unnamed.Edit
import unnamed.HighlightSwipeCallback
import unnamed.hideSystemUI
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class ReaderHighlightListFragment : Hilt_ReaderHighlightListFragment() {

    /**
     * Non-null from onCreateView until onDestroyView; each binding!! below throws if reached
     * outside that span.
     */
    private var binding: FragmentReaderListNoteAndHighlightBinding? = null
    /**
     * Scoped to the activity, so navigateEvents and updateHighlightNote act on the same instance
     * the reader uses.
     */
    val viewModel by activityViewModels<ReaderCoreViewModel>()
    /**
     * Replaced on every onViewCreated; its listener is removed in onDestroyView.
     */
    var adapter: HighlightAndNoteAdapter? = null
    /** Set by the tab that hosts this list: closes the tabs once the reader has moved. */
    var onDismissRequest: (() -> Unit)? = null
    /** Set by the tab that hosts this list: opens the note editor of a highlight. */
    var onNoteClicked: ((Edit) -> Unit)? = null
    /**
     * Read once; missing arguments or a missing key give false, which selects notes mode.
     */
    private val isHighlightMode by lazy {
        arguments?.getBoolean("isHighlight") ?: false
    }
    //region touch feedback
    private val swipeCallback by lazy {
        // Lazy so requireContext runs only after attach; one instance serves every view this
        // fragment creates.
        HighlightSwipeCallback(this, requireContext())
    }
    //endregion

    //region on orientation changes: adjust image size
    private fun adjustImageSize(orientation: Int) {
        // Any other orientation value leaves the size as it is but still requests a layout.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                //portrait
                val layoutParams: ViewGroup.LayoutParams = binding!!.ivEmpty.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                //landscape
                val layoutParams: ViewGroup.LayoutParams = binding!!.ivEmpty.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
            }
        }
        // The layout params are changed in place, so this call is what makes the new size take
        // effect.
        binding!!.ivEmpty.requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs only when the activity handles configuration changes itself; otherwise the view is
        // rebuilt and onViewCreated sizes the image.
        adjustImageSize(newConfig.orientation)
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is set before any result is sent under "highlight_list"; a
        // bundle without a HighlightResult is ignored.
        setFragmentResultListener("highlight_list") { _, bundle ->
            BundleCompat.getParcelable(bundle, HighlightAndNoteDialogFragment.RESULT_KEY, HighlightAndNoteDialogFragment.HighlightResult::class.java)
                ?.let { viewModel.updateHighlightNote(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentReaderListNoteAndHighlightBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    //region on destroy view
    override fun onDestroyView() {
        binding = null
        // Detaches the adapter's listener along with the view so the next view gets a fresh
        // adapter.
        adapter?.removeListener()
        super.onDestroyView()
    }
    //endregion

    override fun onStop() {
        // Runs on every stop, including when the host closes the list after navigation.
        activity?.hideSystemUI()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than in onCreate because the binding exists only after onCreateView;
        // the adapter below needs it.
        // Unknown theme names fall back to white. The cast throws if themeColor holds null or a
        // non-String value.
        adapter = HighlightAndNoteAdapter(
            listener = null,
            colorTheme = when (viewModel.readerTheme.value) {
                "BLACK" -> "#303030"
                "WHITE" -> "#FFFFFF"
                "GREEN" -> "#C5E7CE"
                "BROWN" -> "#F9F5E7"
                else -> "#FFFFFF"
            },
            isDarkColorTheme = viewModel.readerTheme.value == "BLACK",
        )
        //hints
        binding!!.svSearch.setQueryHint(
            getString(
                if (isHighlightMode) R.string.find_sentence_in_highlight
                else R.string.find_sentence_in_notes,
            ),
        )
        //set query
        binding!!.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView, since filtering already happens on each
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke refilters; null text is passed on unchanged.
                adapter?.filter?.filter(newText)
                return true
            }
        })
        //clear search query
        binding!!.svSearch.setOnCloseListener {
            // Setting "" fires onQueryTextChange, which clears the filter; returning true replaces
            // SearchView's default close handling.
            binding!!.svSearch.setQuery("", false)
            true
        }
        //set adapter
        binding!!.rvList.adapter = adapter
        //callbacks
        adapter?.setOnButtonClickListener {
            //navigate to editor
            onNoteClicked?.invoke(
                Edit(it.sourceUrl.orEmpty(), listOfNotNull(it.selectors), it.selectedText.orEmpty(), it.highlightColor, it.note)
            )
        }
        // A tap jumps the reader to that item and then closes the list.
        adapter?.setOnContentClickListener {
            // A null sourceUrl becomes "" and a null selectors an empty list; the event is set
            // before dismissing, so the reader gets it.
            viewModel.navigateEvents.value = SimpleLocatorData(it.sourceUrl.orEmpty(), listOfNotNull(it.selectors))
            onDismissRequest?.invoke()
        }
        // The same lazy callback is attached to each new rvList.
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding!!.rvList)
        //collect
        launchRepeatOnStarted {
            // Only one of the two flows is collected; each emission replaces the adapter data and
            // toggles the empty state.
            if (isHighlightMode) {
                viewModel.highlights.collect {
                    adapter?.setData(it)
                    setVisibilityView(it.isEmpty())
                }
            } else viewModel.notes.collect {
                adapter?.setData(it)
                setVisibilityView(it.isEmpty())
            }
        }
        // Applies the current orientation once the view exists, because onConfigurationChanged
        // covers only later changes.
        adjustImageSize(resources.configuration.orientation)

    }

    /**
     * Shows the empty state instead of the search bar and list when there is nothing to show.
     */
    private fun setVisibilityView(isEmpty: Boolean) {
        // Throws if the view is already destroyed.
        val binding = binding!!
        binding.llEmptyState.isVisible = isEmpty
        binding.svSearch.isVisible = !isEmpty
        binding.rvList.isVisible = !isEmpty
        // Empty-state content is set only when it is shown: the mode picks image and title, and
        // the description is shared.
        if (isEmpty) {
            binding.ivEmpty.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    if (isHighlightMode) R.drawable.ic_empty_highlight else R.drawable.ic_empty_notes
                )
            )
            binding.tvTitleEmpty.text =
                getString(if (isHighlightMode) R.string.empty_highlight else R.string.empty_notes)
            binding.tvDescEmpty.text = getString(R.string.desc_empty_notes_highlight)
        }
    }

    /**
     * Empty companion object.
     */
    companion object
}
