/*
 * Shows a full-height bottom sheet dialog whose pager tabs hold a table of contents and bookmarks,
 * plus highlight and note lists for books that are not PDFs. newInstance packs the starting tab,
 * title, PDF flag, theme name and optional navigation items into the arguments. onCreate and the
 * lazy properties read those arguments back, and initView uses them to tint the sheet, build
 * matching tab titles and pages, and select the first tab. The highlight page's callback closes
 * the sheet, while the notes page's callback is passed to the listener from setOnNotesClicked. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.torberio.scoop.presentation.reader.fragment.tab

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberio.scoop.databinding.FragmentReaderTabBinding
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.fragment.highlightAndNote.ReaderHighlightListFragment
import com.torberio.scoop.presentation.reader.fragment.tab.bookmark.BookmarkFragment
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.TableOfContentFragment
import com.torberio.scoop.presentation.uikit.extension.setupState
import com.torberio.scoop.presentation.uikit.extension.updateFullHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import unnamed.AppStyles
import unnamed.ColorRes
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import unnamed.Edit
import com.torberio.scoop.presentation.reader.fragment.tab.adapter.ReaderTabViewPagerAdapter
import unnamed.StringResources
import androidx.core.os.bundleOf
import unnamed.hideSystemUI
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero

@AndroidEntryPoint
class ReaderTabFragment : Hilt_ReaderTabFragment() {
    private var _binding: FragmentReaderTabBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    private var bookTitle = emptyString()
    private var navItem: Array<NavigationItem>? = null

    /**
     * Read once, on first access; a missing key or missing arguments gives false.
     */
    private val isPdfFile: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_PDF_FILE, false).orFalse()
    }

    /**
     * A missing theme falls back to "WHITE", which initView also uses for any unknown name.
     */
    private val backgroundTheme: String by lazy {
        arguments?.getString(KEY_THEME_COLOR) ?: "WHITE"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // skipCollapsed makes the sheet skip its collapsed state, and the dialog is set to open in
        // STATE_EXPANDED.
        return (dialog as BottomSheetDialog).apply { behavior.skipCollapsed = true }.setupState(BottomSheetBehavior.STATE_EXPANDED, true)
    }

    /**
     * Runs updateFullHeight on the dialog after each configuration change, since the available
     * screen size may differ afterwards.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (dialog as BottomSheetDialog).updateFullHeight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies the style when it builds the dialog, so this has to happen in
        // onCreate, before onCreateDialog.
        setStyle(STYLE_NORMAL, AppStyles.TransparentBackgroundDialog)
        arguments?.let {
            bookTitle = it.getString(BOOK_TITLE, emptyString())
            navItem = try {
                // On API 34 and up the typed getter is used; older versions use an unchecked cast.
                // Any exception leaves navItem null, and that null is passed on to the table of
                // contents page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelableArray(ARG_NAV_ITEM, NavigationItem::class.java)
                } else {
                     it.getParcelableArray(ARG_NAV_ITEM) as? Array<NavigationItem>
                }
            } catch (e: Exception) {
                 null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentReaderTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.apply {
            tvBookTitle.text = bookTitle
            // Maps the theme name to a sheet tint. For example, "GREEN" gives #C5E7CE, and any
            // other name gives white.
            val themeColorBackground = when (backgroundTheme) {
                "WHITE" -> "#FFFFFF"
                "BLACK" -> "#303030"
                "GREEN" -> "#C5E7CE"
                "BROWN" -> "#F9F5E7"
                else -> "#FFFFFF"
            }
            val colorTint = ColorStateList.valueOf(Color.parseColor(themeColorBackground))
            root.backgroundTintList = colorTint

            // Only the dark theme needs lighter text and close icon tints to stay readable on
            // #303030.
            if (backgroundTheme == "BLACK") {
                val textColor = ContextCompat.getColor(requireContext(), ColorRes.neutral_150)
                val textColorStateList = ColorStateList.valueOf(textColor)
                tvBookTitle.setTextColor(textColorStateList)
                ivClose.imageTintList = textColorStateList
            }

            // This array must match fragmentList in length and order, because the
            // TabLayoutMediator labels each tab by indexing tabItem with the pager position. That
            // gives 2 tabs for a PDF and 4 otherwise.
            val tabItem =
                if (isPdfFile) {
                    arrayOf(
                        getString(StringResources.text_reader_toc_menu),
                        getString(StringResources.bookmark),
                    )
                } else {
                     arrayOf(
                        getString(StringResources.text_reader_toc_menu),
                        getString(StringResources.bookmark),
                        getString(StringResources.highlight),
                        getString(StringResources.notes),
                    )
                }

            // The same class serves both lists; the "isHighlight" argument chooses between
            // highlights (true) and notes (false).
            val highlightFragment = ReaderHighlightListFragment()
            highlightFragment.arguments = bundleOf("isHighlight" to true)
            val notesFragment = ReaderHighlightListFragment()
            notesFragment.arguments = bundleOf("isHighlight" to false)

            highlightFragment.onDismissRequest = { dismissAllowingStateLoss() }
            // onNotesClicked is read when a note is clicked, not here, so a listener set after
            // initView still receives clicks.
            notesFragment.onNoteClicked = { edit -> onNotesClicked?.invoke(edit) }

            val fragmentList =
                if (isPdfFile) {
                     // The PDF case builds only the first two pages, so the highlight and notes
                     // fragments created above go unused.
                     arrayListOf<Fragment>(TableOfContentFragment.newInstance(navItem), BookmarkFragment())
                } else {
                     arrayListOf<Fragment>(
                        TableOfContentFragment.newInstance(navItem),
                        BookmarkFragment(),
                         highlightFragment,
                         notesFragment,
                    )
                }

            val adapter =
                ReaderTabViewPagerAdapter(
                    Objects.requireNonNull(childFragmentManager),
                    Objects.requireNonNull(lifecycle),
                    fragmentList,
                )
            viewPager.apply {
                // Setting the limit to the tab count keeps every page alive once created, so
                // switching tabs does not rebuild them.
                offscreenPageLimit = tabItem.size
                this.adapter = adapter
                // Swiping is disabled, so the user can change pages only by tapping a tab.
                isUserInputEnabled = false
            }

            // Attach the TabLayout and ViewPager2
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabItem[position]
            }.attach()

            // get the tab argument
            val tabActive = arguments?.getInt(KEY_TAB_ACTIVE, 0).orZero()
            // set the current item of the viewPager
            viewPager.setCurrentItem(tabActive, false)

            // Closes the sheet through the dialog; the dialog is null if this fragment is not
            // shown as a dialog.
            ivClose.setOnClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * Stays null until setOnNotesClicked is called, and note clicks before then are ignored.
     */
    private var onNotesClicked: ((Edit) -> Unit)? = null

    fun setOnNotesClicked(onClicked: (Edit) -> Unit) {
        onNotesClicked = onClicked
    }

    companion object {
        private const val KEY_TAB_ACTIVE = "tabActive"
        private const val BOOK_TITLE = "book_title"
        private const val KEY_IS_PDF_FILE = "isPdfFile"
        private const val KEY_THEME_COLOR = "themeColor"
        private const val ARG_NAV_ITEM = "args_nav_item"

        /**
         * Every argument except navItem is always written; a null navItem leaves its key absent,
         * so onCreate reads it back as null.
         */
        @JvmStatic
        fun newInstance(
            tabActive: Int = 0,
            navItem: Array<NavigationItem>? = null,
            bookTitle: String,
            isPdfFile: Boolean,
            backgroundTheme: String
        ) = ReaderTabFragment().apply {
             val args = Bundle().apply {
                 putInt(KEY_TAB_ACTIVE, tabActive)
                 putString(BOOK_TITLE, bookTitle)
                 putBoolean(KEY_IS_PDF_FILE, isPdfFile)
                 putString(KEY_THEME_COLOR, backgroundTheme)
                navItem?.let { putParcelableArray(ARG_NAV_ITEM, it) }
             }
             arguments = args
        }
    }

    /**
     * Hides the system UI on the host activity before the normal stop handling runs.
     */
    override fun onStop() {
        activity?.hideSystemUI()
        super.onStop()
    }

    override fun onDestroyView() {
        // Releases the binding so the destroyed view hierarchy is not kept alive; after this,
        // binding must not be accessed.
        _binding = null
        super.onDestroyView()
    }
}
