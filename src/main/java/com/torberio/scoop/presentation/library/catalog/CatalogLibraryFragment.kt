/*
 * Shows a library section as a three-tab pager of item lists, with a title, a back button and a
 * search box. The section comes from the arguments under KEY_SECTION_TYPE and is read once through
 * sectionTypeLazy. It sets the tab pages, the title and the screen name sent to Analytics on each
 * resume. Typed search text is debounced and then published into the activity-scoped
 * CollectionItemViewModel. The binding exists only from onCreateView to onDestroyView, so every
 * binding!! access must stay within that span.
 */
package com.torberio.scoop.presentation.library.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.databinding.FragmentCatalogParentLibraryBinding
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import androidx.appcompat.widget.SearchView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.LibraryPagerAdapter

@AndroidEntryPoint
class CatalogLibraryFragment : Hilt_CatalogLibraryFragment() {
  /**
   * Holds the pending debounced publish; each new text cancels it, so only the last text that
   * stays unchanged for 300 ms is sent.
   */
  private var searchJob: Job? = null
  /**
   * Null when the argument is missing or is not a CatalogSectionType; in that case no tabs and no
   * title are set up.
   */
  private val sectionTypeLazy = lazy { requireArguments().getParcelable<android.os.Parcelable>(KEY_SECTION_TYPE) as? CatalogSectionType }

  /**
   * Scoped to the activity, so the tab pages reach the same instance.
   */
  private val sharedViewModel: CollectionItemViewModel by activityViewModels()
  private var binding: FragmentCatalogParentLibraryBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentCatalogParentLibraryBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onResume() {
    super.onResume()
    val contentType = sectionTypeLazy.value?.type
    // Example: a UserCollection section is tracked as library_content_owned, while a null section
    // falls through to library_collection_detail.
    val screenName = when (contentType) {
      CatalogType.ContinueReadingSection -> "library_content_continue_reading"
      CatalogType.UserCollection -> "library_content_owned"
      CatalogType.PremiumPackageSection -> "library_content_premiums"
      else -> "library_collection_detail"
    }
    Analytics.track(
      "library_listing_view",
      params = hashMapOf("screen_name" to screenName)
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val itemTypes = ItemType.entries
    // The tab at a given position takes its label from the same position in this list.
    val titles = itemTypes.map { getString(it.title) }
    val sectionType = sectionTypeLazy.value
    if (sectionType != null) {
      val fragmentList = arrayListOf<Fragment>(
        CatalogItemLibraryFragment.newInstance(ItemType.BOOK, sectionType),
        CatalogItemLibraryFragment.newInstance(ItemType.MAGAZINE, sectionType),
        CatalogItemLibraryFragment.newInstance(ItemType.NEWSPAPER, sectionType)
      )
      val viewPagerAdapter = LibraryPagerAdapter(childFragmentManager, lifecycle, fragmentList)
      binding!!.viewPager.adapter = viewPagerAdapter
      // Keeps one neighbour page on each side of the current page alive.
      binding!!.viewPager.setOffscreenPageLimit(1)

      // make the view pager non swipeable
      binding!!.viewPager.isUserInputEnabled = false
      TabLayoutMediator(
        binding!!.tabLayout,
        binding!!.viewPager
      ) { tab, position -> tab.text = titles[position] }.attach()
    }

    val catalogType = sectionTypeLazy.value
    if (catalogType != null) {
      when (catalogType.type) {
        CatalogType.UserCollection -> {
          // Owned collections carry a text title, other sections a string resource; without a
          // resource the title keeps its laid-out text.
          binding!!.tvTitlePage.text = catalogType.title
        }
        else -> {
          val tvTitlePage = binding!!.tvTitlePage
          catalogType.titleInt?.let { tvTitlePage.text = getString(it) }
        }
      }
    }
    binding!!.searchCollection.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      // Returning false leaves submit handling to the SearchView.
      override fun onQueryTextSubmit(query: String?) = false

      override fun onQueryTextChange(newText: String?): Boolean {
        onSearchQuery(newText)
        return true
      }
    })

    // Handle back button
    binding!!.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
  }

  private fun onSearchQuery(query: String?) {
    // A null text returns before the cancel, so any pending publish still runs.
    if (query == null) return
    searchJob?.cancel()
    // Launched in the view's lifecycle scope, so a pending publish is cancelled when the view is
    // destroyed.
    searchJob = viewLifecycleOwner.lifecycleScope.launch {
      delay(300) // debounce
      // A blank query is published as null, not as an empty string. The item lists of the tabs
      // hear it as the shared search word (CatalogItemLibraryFragment's readingEvent).
      sharedViewModel.readingEvent.value = query.ifBlank { null }
    }
  }

  companion object {
    const val KEY_SECTION_TYPE = "sectionType"
  }
}
