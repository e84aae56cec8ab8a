/*
 * Shows a table of contents whose source depends on the document type. For EPUB, it uses a
 * `NavigationItem` array passed in the fragment arguments. For PDF, it observes the view model's
 * `tableOfContents` LiveData and requests loading on resume while that is still empty. PDF entries
 * appear in a three-column grid and EPUB entries in a vertical list; tapping an entry calls `goTo`
 * and dismisses the activity's tab fragment. `onCreate` reads the arguments before `onViewCreated`
 * pushes them into the adapter, and `updateEmptyState` then picks the empty check that fits the
 * document type.
 */
package com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent

import android.content.res.Configuration
import android.os.Build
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberio.scoop.R
import com.torberio.scoop.databinding.FragmentTableOfContentBinding
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.core.model.NavigationItem
import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import dagger.hilt.android.AndroidEntryPoint
import com.torberio.scoop.presentation.reader.fragment.tab.tableOfContent.adapter.TableOfContentAdapter
import unnamed.hideSystemUI

/**
 * Fragment that hosts a file's table of content
 */
@AndroidEntryPoint
class TableOfContentFragment : Hilt_TableOfContentFragment() {

    /**
     * A null array leaves the bundle empty, so `onCreate` yields null `navigationItems` and an
     * EPUB shows the empty state.
     */
    companion object {
        @JvmStatic
        fun newInstance(navigationItem: Array<NavigationItem>? = null): TableOfContentFragment {
            val fragment = TableOfContentFragment()
            val bundle = Bundle()
            if (navigationItem != null) {
                bundle.putParcelableArray("args_navigation_item", navigationItem)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var binding: FragmentTableOfContentBinding? = null
    private val coreViewModel: ReaderCoreViewModel by activityViewModels()
    /**
     * Recreated on every `onViewCreated`, so the click listener and data must be set again each
     * time.
     */
    private var tocAdapter: TableOfContentAdapter? = null
    /**
     * Filled from the arguments in `onCreate`; used only for EPUB documents.
     */
    private var navigationItems: Array<NavigationItem>? = null


    /**
     * Sets the view's bottom margin to the system bars' bottom inset.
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
     * Requires a live view, because it dereferences `binding!!`; orientations other than portrait
     * or landscape keep the current size.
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

    /**
     * Checks the source that matches the document type: for an EPUB with a zero-length array,
     * `isEmpty` is true. A document that is neither EPUB nor PDF gets `false`, so the empty views
     * are hidden.
     */
    private fun updateEmptyState() {
        val isEmpty = (coreViewModel.isEpub() && navigationItems.isNullOrEmpty()) ||
            (coreViewModel.isPdf() && coreViewModel.tableOfContents.value.isNullOrEmpty())

        if (isEmpty) {
            binding!!.ivNotFound.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_highlight)
            )
            binding!!.tvTitleNotFound.text = getString(R.string.text_reader_toc_empty)
            binding!!.ivNotFound.setVisible()
            binding!!.tvTitleNotFound.setVisible()
        } else {
            binding!!.ivNotFound.setGone()
            binding!!.tvTitleNotFound.setGone()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateEmptyIconSize(newConfig.orientation)
    }

    /**
     * Arguments are read here, before any view exists, so `navigationItems` is ready when
     * `onViewCreated` runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            navigationItems = try {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // On API 34 and above, the typed getter returns only `NavigationItem`
                    // elements.
                    args.getParcelableArray("args_navigation_item", NavigationItem::class.java)
                } else {
                    // On older versions, elements that are not `NavigationItem` are dropped by
                    // `filterIsInstance` instead of failing the cast.
                    args.getParcelableArray("args_navigation_item")
                        ?.filterIsInstance<NavigationItem>()?.toTypedArray()
                }) as Array<NavigationItem>?
            } catch (e: Exception) {
                // Any failure while reading the array leaves `navigationItems` null, which the
                // EPUB path treats as empty.
                null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against `container` without attaching, so the root gets the container's layout
        // params.
        binding = FragmentTableOfContentBinding.inflate(
            inflater,
            container, false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before `super`, so nothing in the teardown can reach the old views through
        // `binding`.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Only for PDFs: load TOC only if not already loaded
        if (coreViewModel.isPdf()) {
            // Skips loading when contents already exist, but repeats the request on every resume
            // while the list is still null or empty.
            if (coreViewModel.tableOfContents.value.isNullOrEmpty()) {
                coreViewModel.loadTableOfContents(requireContext())
            }
        }
    }

    override fun onStop() {
        // Hides the host activity's system UI whenever this tab stops.
        activity?.hideSystemUI()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.rvTableOfContent.apply {
            // The adapter is told whether the entries are PDF contents, and gets a dark flag only
            // for the "BLACK" theme.
            tocAdapter = TableOfContentAdapter(
                isPdfContents = coreViewModel.isPdf(),
                coreViewModel.readerTheme.value == "BLACK"
            )

            layoutManager = if (coreViewModel.isPdf()) {
                // PDF entries use three columns; EPUB entries use a single vertical list.
                GridLayoutManager(context, 3)
            } else {
                LinearLayoutManager(context)
            }

            adapter = tocAdapter
        }

        // EPUB data comes only from the arguments, so it is set once here; both branches refresh
        // the empty state.
        if (coreViewModel.isEpub()) {
            val navItems = navigationItems
            if (navItems != null) {
                val data = navItems.toList()
                tocAdapter?.setData(data)
                updateEmptyState()
            } else {
                updateEmptyState()
            }
        }

        // Tapping an entry moves the reader to it and closes the tabs.
        tocAdapter?.setOnContentClickListener { entity ->
            coreViewModel.goTo(entity)
            (activity as? ReaderActivity)?.tabFragment?.dismissAllowingStateLoss()
        }

        // Ignored for EPUB; for PDF, a null value becomes an empty list, so the adapter is cleared
        // and the empty state shows.
        coreViewModel.tableOfContents.observe(viewLifecycleOwner) { data: List<NavigationItem>? ->
            if (coreViewModel.isPdf()) {
                val baseList = data?.toMutableList() ?: mutableListOf()
                tocAdapter?.setData(baseList)
                updateEmptyState()
            }
        }

        // A null index becomes -1, which is passed to the adapter as the active position.
        coreViewModel.activeTocPosition.observe(viewLifecycleOwner) { index ->
            if (coreViewModel.isPdf()) {
                tocAdapter?.setActivePosition(index ?: -1)
                updateEmptyState()
            }
        }

        // Sets the initial image size, because `onConfigurationChanged` only reacts to later
        // rotations.
        updateEmptyIconSize(resources.configuration.orientation)
    }
}
