/*
 * Shows the reader's bookmarks in a list fed by the `bookmarks` flow of the activity-scoped
 * `ReaderCoreViewModel`. Tapping an entry returns its selectors to the host activity as a result
 * and finishes it. Deleting an entry asks the view model to delete it, then shows a custom
 * snackbar whose undo button asks the view model to restore the same entity. An empty-state image
 * and title appear when the list is empty or the document is a PDF, and the image is resized by
 * orientation both when the view is created and on configuration changes. `binding` is only set
 * between `onCreateView` and `onDestroyView`, so every `binding!!` access must fall inside that
 * window.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.bookmark

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.databinding.FragmentBookmarkBinding
import com.torberio.scoop.databinding.LayoutSnackbarBinding
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.adapter.BookmarkAdapter
import unnamed.emptyString
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): BookmarkFragment {
            return BookmarkFragment()
        }
    }

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so the fragment does not hold views
     * after they are destroyed.
     */
    private var binding: FragmentBookmarkBinding? = null
    /**
     * Scoped to the activity, so the view model instance and its bookmark state are shared with
     * the host activity.
     */
    private val coreViewModel: ReaderCoreViewModel by activityViewModels()

    /**
     * Built on first access in `onViewCreated`; the delete listener triggers both the deletion and
     * the undo snackbar.
     */
    private val bookmarkAdapter: BookmarkAdapter by lazy {
        BookmarkAdapter(
            onContentClickListener = { selectors ->
                val intent = Intent().apply {
                    // The result carries the selectors under the key "bookmark" with `RESULT_OK`,
                    // then the activity finishes.
                    putExtra("bookmark", selectors)
                }
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            },
            onDeleteClickListener = { entity ->
                coreViewModel.deleteBookmark(bookmark = entity)
                undoDeletion(bookmark = entity)
            }
        )
    }

    /**
     * Sets the view's bottom margin to the system bars' bottom inset, so content stays clear of
     * the navigation bar.
     */
    val lazyValue by lazy {
        object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                val systemWindowInsets = insets.getInsets(Type.systemBars())
                v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = systemWindowInsets.bottom
                }

                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * Requires the view to exist, because it reads `parentCoordinatorLayout` through `binding!!`.
     */
    private fun undoDeletion(bookmark: BookmarkEntity) {
        val snackBar = Snackbar.make(
            binding!!.parentCoordinatorLayout, emptyString(), Snackbar.LENGTH_SHORT
        )

        // Make the default SnackBar background transparent:
        snackBar.view.setBackgroundColor(Color.TRANSPARENT)

        // This local `binding` shadows the fragment's field, so later uses of `binding` in this
        // method refer to the snackbar layout.
        val binding: LayoutSnackbarBinding = LayoutSnackbarBinding.inflate(layoutInflater)

        val snackView = (snackBar.view as Snackbar.SnackbarLayout)
        // `setPadding` takes pixels, so this bottom padding is 100 px, not density-scaled.
        snackView.setPadding(0, 0, 0, 100)
        binding.tvSnackBarMessage.text = getString(R.string.text_reader_bookmark_delete)
        binding.btnAction.text = getString(R.string.text_undo)
        // The undo closure captures the deleted entity, so undo restores exactly the entity that
        // was removed.
        binding.btnAction.setOnClickListener {
            coreViewModel.undoDeleteBookmark(bookmark)
            snackBar.dismiss()
        }
        // Add the custom view to the snackbar layout
        snackView.addView(binding.root, 0)


        snackBar.show()
    }

    /**
     * Only portrait and landscape are handled; any other orientation value leaves the size as it
     * is, but still requests a layout.
     */
    fun updateEmptyIconSize(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                val layoutParams = binding!!.ivNotFound.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_240dp)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                val layoutParams = binding!!.ivNotFound.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
                layoutParams.height = resources.getDimensionPixelSize(R.dimen.dimen_100dp)
            }
        }

        // Request layout to apply the changes
        binding!!.ivNotFound.requestLayout()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateEmptyIconSize(newConfig.orientation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        binding = FragmentBookmarkBinding.inflate(inflater, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any theme value other than the three listed names falls back to the default surface
        // color.
        val color_surface = when (coreViewModel.readerTheme.value) {
            "BLACK" -> "#303030"
            "BROWN" -> "#F9F5E7"
            "GREEN" -> "#C5E7CE"
            else -> "#FFFFFF"
        }
        bookmarkAdapter.colorTheme = color_surface
        // Only the "BLACK" theme switches the adapter to its dark styling.
        bookmarkAdapter.isDarkColor = coreViewModel.readerTheme.value == "BLACK"

        binding!!.rvBookmark.adapter = bookmarkAdapter
        binding!!.rvBookmark.layoutManager = LinearLayoutManager(requireContext())


        // Each emission of `bookmarks` refreshes both the empty-state views and the adapter.
        launchRepeatOnStarted {
            coreViewModel.bookmarks.collect { bookmarks ->
                if (bookmarks.isEmpty().or(coreViewModel.isPdf())) {
                    binding!!.ivNotFound.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_bookmark_gray)
                    )
                    binding!!.tvTitleNotFound.text = getString(R.string.text_reader_bookmark_empty)
                    binding!!.ivNotFound.setVisible()
                    binding!!.tvTitleNotFound.setVisible()
                } else {
                    binding!!.ivNotFound.setGone()
                    binding!!.tvTitleNotFound.setGone()
                }
                // Runs in both branches, so the adapter always receives the latest list, even
                // while the empty state is shown.
                bookmarkAdapter.setData(bookmarks)
            }
        }

        // Sets the initial size, because `onConfigurationChanged` only fires on later changes.
        updateEmptyIconSize(resources.configuration.orientation)
    }
}
