/*
 * Drives the main screen's discover tab under Robolectric against a StubBackend built for each
 * test. The tests check that sections load, that tapping a card, icon or section header starts the
 * right screen with the right extras, and that sections which fail to load leave no bare headers.
 * Most tests go through sectionRow, which selects the discover tab and a pager page. It then finds
 * the RecyclerView whose DiscoverBookAdapter lists a SuccessState of the wanted type, and it waits
 * for that row to be attached with no layout pending before anything is tapped. The helpers
 * pageWith and firstCard walk down the view tree, pageOf and rowOf climb up it, and loading
 * reports leftover LoadingState entries. Each tap is judged by the next activity the activity's
 * Robolectric shadow recorded.
 */
package com.torberio.scoop.ui.store

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.utils.state.common.SimpleState
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.store.showAllOffer.viewModel.ShowAllOfferViewModel
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import com.torberio.scoop.ui.library.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.DiscoverBookAdapter
import unnamed.DiscoverItemState
import unnamed.MetadataType

/** The discover tab's sections and item cards, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverTabTest {

    /**
     * The body runs inside use, so the StubBackend is closed when the body returns or throws.
     */
    @Test
    fun theSectionsLoadAndATappedItemOpensItsDetailPage() = StubBackend { ProgramStart.start() }.use {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Setting selectedItemId switches the bottom navigation to the discover destination, as a
        // tap on its item would.
        root.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.discoveryFragment
        var card: View? = null
        // The condition holds only once a named card is found and the page holding it has no
        // LoadingState left. Views.layout runs before each search, so firstCard looks at the tree
        // as it stands after that call.
        idleUntil(seen = { Views.texts(root) }) {
            Views.layout(root)
            card = firstCard(root)
            card != null && !loading(pageOf(card!!) as RecyclerView)
        }
        // every section ends with its items, and the book page's latest section lists the catalogue's newest book
        val sections = (pageOf(card!!) as RecyclerView).adapter as DiscoverBookAdapter
        // Requiring every entry to be a SuccessState rules out both leftover placeholders and
        // ErrorState sections. The list itself is the failure message.
        assertTrue(sections.currentList.toString(), sections.currentList.all { it is DiscoverItemState.SuccessState })
        // pageOf climbs from the card to the ancestor with id recyclerview, so only that discover
        // page's texts are searched.
        val page = Views.texts(pageOf(card!!))
        assertTrue(page.toString(), page.contains("Petualangan Si Kancil"))
        // the window lays the page out at the screen's size: the card's row is scrolled into it, as a reader would
        val list = pageOf(card!!) as RecyclerView
        // rowOf climbs to the card's ancestor whose parent is the page list itself, compared by
        // identity. That row's adapter position is what gets scrolled to.
        list.scrollToPosition(list.getChildAdapterPosition(rowOf(list, card!!)))
        idleUntil(seen = { Views.texts(list) }) {
            // The card is looked up again after the scroll, since the view found before may no
            // longer be the one attached.
            card = firstCard(list)
            // Clicking needs the card attached to the window and no layout pending; otherwise the
            // click could land on a view that is about to be rebound.
            !list.isLayoutRequested && card?.isAttachedToWindow == true
        }
        ProgramStart.animationsOff()
        card!!.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals("com.torberio.scoop.presentation.detailProduct.DetailProductActivity", next.component!!.className)
        // The expected slug comes from the card's name, lowercased, with each space made a hyphen.
        // A card named Petualangan Si Kancil gives petualangan-si-kancil; other characters pass
        // through unchanged.
        assertEquals(slugOf(card!!), next.getStringExtra("key_intent_detail_slug"))
    }

    /**
     * The h4000dp qualifier makes the device 4000dp tall for this test only, so sectionRow finds
     * the section's row laid out without scrolling.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    fun aCategorySectionsShowAllOpensTheCategoryList() = StubBackend { ProgramStart.start() }.use {
        val (main, row) = sectionRow(DiscoverSectionType.Category)
        row.findViewById<View>(R.id.tv_show_all).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CategoryTopicActivity::class.java.name, next.component!!.className)
        // The extras are read as Parcelable values, so MetadataType and ItemType travel under the
        // keys type and itemType.
        assertEquals(MetadataType.Category, next.getParcelableExtra<MetadataType>("type"))
        assertEquals(ItemType.BOOK, next.getParcelableExtra<ItemType>("itemType"))
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun aCategoryItemOpensItsSearchResults() = StubBackend { ProgramStart.start() }.use {
        val (main, row) = sectionRow(DiscoverSectionType.Category)
        // Child 0 of a category row is cast straight to TextView, so a category item is itself the
        // text view that holds its name.
        val item = row.findViewById<RecyclerView>(R.id.child_recyclerView).getChildAt(0)
        val name = (item as TextView).text.toString()
        item.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals(name, next.getParcelableExtra<DiscoverNameSlug>("discoverCategory")!!.name)
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun aBrandItemOpensItsSearchResults() = StubBackend { ProgramStart.start() }.use {
        // Brand and publisher icons sit on pager page 2, so both tests share one helper and differ
        // only in section type and extra key.
        firstIconOpensItsSearch(DiscoverSectionType.Brand, "discoverBrand")
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun aPublisherItemOpensItsSearchResults() = StubBackend { ProgramStart.start() }.use {
        firstIconOpensItsSearch(DiscoverSectionType.TopVendorPublisher, "discoverVendor")
    }

    /** The newspaper page's first icon of [section] opens the search results with it as [key]. */
    private fun firstIconOpensItsSearch(section: DiscoverSectionType, key: String) {
        // tab = 2 selects the third pager page.
        val (main, row) = sectionRow(section, tab = 2)
        val item = row.findViewById<RecyclerView>(R.id.child_recyclerView).getChildAt(0)
        // Unlike category items, these icons are layouts with the name in tv_brand. The slug check
        // below expects that name lowercased and hyphenated, so a brand named Si Kancil should
        // come with the slug si-kancil.
        val name = item.findViewById<TextView>(R.id.tv_brand).text.toString()
        item.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, next.component!!.className)
        assertEquals(name, next.getParcelableExtra<DiscoverNameSlug>(key)!!.name)
        // with its slug, by which the search finds its items
        assertEquals(name.lowercase().replace(' ', '-'), next.getParcelableExtra<DiscoverNameSlug>(key)!!.slug)
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun aLatestSectionsShowAllOpensItsOffers() = StubBackend { ProgramStart.start() }.use {
        val (main, row) = sectionRow(DiscoverSectionType.LatestItems)
        row.findViewById<View>(R.id.tv_show_all).performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ShowAllOfferActivity::class.java.name, next.component!!.className)
        // The section type travels under the view model's own key constant, and the page title is
        // the text of the row's section header.
        assertEquals(DiscoverSectionType.LatestItems, next.getParcelableExtra<DiscoverSectionType>(ShowAllOfferViewModel.KEY_DISCOVERY_SECTION_TYPE))
        assertEquals(row.findViewById<TextView>(R.id.tv_title_section).text.toString(), next.getStringExtra("titlePage"))
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun theMagazinePagesMostPurchasedSectionListsItsMagazines() = StubBackend { ProgramStart.start() }.use {
        // tab = 1 selects the magazine page. The row must show both the section title and one of
        // its items.
        val (_, row) = sectionRow(DiscoverSectionType.MostPurchasedMagazine, tab = 1)
        val texts = Views.texts(row)
        assertTrue(texts.toString(), texts.contains("Most purchased magazine") && texts.contains("Gaya Hidup Edisi Mei 2024"))
    }

    /** A discover page whose sections can't load shows no bare section header (a Show all with no title). */
    @Test
    fun sectionsThatFailToLoadShowNoHeaders() = StubBackend { ProgramStart.start() }.use { backend ->
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // Closing the backend after MainActivity is built but before the discover tab is chosen is
        // what lets the loop below wait for ErrorState entries.
        backend.close()
        root.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.discoveryFragment
        var page: RecyclerView? = null
        idleUntil(seen = { (page?.adapter as? DiscoverBookAdapter)?.currentList }) {
            Views.layout(root)
            // The page is found through shimmer_parent, not by section type, because failed
            // sections hold no SuccessState for pageWith to match.
            page = root.findViewById<View>(R.id.shimmer_parent)?.let { pageOf(it) as RecyclerView }
            // Every LoadingState must be gone and at least one section must have ended in
            // ErrorState.
            page?.let { !loading(it) && (it.adapter as DiscoverBookAdapter).currentList.any { s -> s is DiscoverItemState.ErrorState } } == true
        }
        // A bare header is a child row whose Show all is shown while its title text is empty. Only
        // rows currently attached to the page are checked, and the test passes if none is bare.
        val bare = (0 until page!!.childCount).map { page!!.getChildAt(it) }.filter {
            it.findViewById<View>(R.id.tv_show_all).isShown && it.findViewById<TextView>(R.id.tv_title_section).text.isEmpty() }
        assertTrue(Views.texts(page!!).toString(), bare.isEmpty())
        // nor a packages title over no packages: only a filled list shows it (DiscoverMainFragment)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_packages).visibility)
    }

    /** The store tab's sections that can't load show no header either (a title and Show all over no items). */
    @Test
    fun theStoreTabsSectionsThatFailToLoadShowNoHeaders() = StubBackend { ProgramStart.start() }.use { backend ->
        backend.close()
        // Here the backend is closed before MainActivity is even built, so the store tab's first
        // loads run with no backend.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // The store fragment is the primary navigation fragment of the host fragment's child
        // manager, two levels below the activity. The wait holds until both levels exist.
        idleUntil { main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment != null }
        val store = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // A ViewModelProvider on the store fragment returns the same StoreViewModel instance the
        // fragment gets for that class, so its todayNewsState is the state the screen shows.
        val model = ViewModelProvider(store)[StoreViewModel::class.java]
        Views.awaitShown(root) { model.todayNewsState.value is SimpleState.Error }
        // Once todayNewsState is an Error, the today's-news title string must not be among the
        // shown texts.
        assertFalse(Views.texts(root).toString(), main.getString(R.string.title_today_news) in Views.texts(root))
    }

    /** The main screen on the discover tab, and the laid-out row of the section of [type] on page [tab] (0 books). */
    private fun sectionRow(type: DiscoverSectionType, tab: Int = 0): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        root.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.discoveryFragment
        var page: RecyclerView? = null
        idleUntil(seen = { Views.texts(root) }) {
            Views.layout(root)
            // The pager page is set on every check, because the ViewPager2 may not exist or may
            // not be ready on the first passes.
            root.findViewById<ViewPager2>(R.id.view_pager)?.currentItem = tab
            page = pageWith(root, type)
            // pageWith must find a page listing the type, and that page must have no LoadingState
            // left.
            page != null && !loading(page!!)
        }
        val list = page!!
        // at is the adapter position of the wanted section. It would be -1 if absent, but the loop
        // above already required pageWith to find one.
        val at = (list.adapter as DiscoverBookAdapter).currentList.indexOfFirst {
            (it as? DiscoverItemState.SuccessState)?.section?.sectionType == type
        }
        // the screen is tall enough to show every section, so no later layout takes the row out mid-tap
        var row: RecyclerView.ViewHolder? = null
        idleUntil(seen = { Views.texts(list) }) {
            // findViewHolderForAdapterPosition returns null until that position is laid out, so
            // the wait needs a holder that is attached and a list with no layout pending.
            row = list.findViewHolderForAdapterPosition(at)
            !list.isLayoutRequested && row?.itemView?.isAttachedToWindow == true
        }
        ProgramStart.animationsOff()
        return main to row!!.itemView
    }

    /** The slug of the item a card shows, from the catalogue by its name. */
    private fun slugOf(card: View): String =
        card.findViewById<TextView>(R.id.tv_catalog_name).text.toString().lowercase().replace(' ', '-')

    /** The discover page (book, magazine or newspaper) whose section list holds [v]. */
    private fun pageOf(v: View): View = if (v.id == R.id.recyclerview) v else pageOf(v.parent as View)

    /** The row of [list] that holds [v]. */
    private fun rowOf(list: View, v: View): View = if (v.parent === list) v else rowOf(list, v.parent as View)

    /** The discover page under [v] that lists a section of [type]. */
    private fun pageWith(v: View, type: DiscoverSectionType): RecyclerView? {
        // The search is depth-first, and a parent is checked before its children. A RecyclerView
        // without a DiscoverBookAdapter, such as a section's child list, fails the as? cast and is
        // searched through like any other group.
        if (v is RecyclerView && (v.adapter as? DiscoverBookAdapter)?.currentList?.any {
                (it as? DiscoverItemState.SuccessState)?.section?.sectionType == type } == true) return v
        // The first match in child order wins; null means no page under v lists the type.
        if (v is ViewGroup) for (i in 0 until v.childCount) pageWith(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Whether a section of the page still holds its loading placeholder. */
    private fun loading(page: RecyclerView): Boolean =
        (page.adapter as DiscoverBookAdapter).currentList.any { it is DiscoverItemState.LoadingState }

    /** The first item card (one with a name) shown in a discover section's row. */
    private fun firstCard(v: View): View? {
        // Only a shown child_recyclerView counts. The first of its children that has a
        // tv_catalog_name is taken.
        if (v is RecyclerView && v.id == R.id.child_recyclerView && v.isShown) {
            // If no child of this row has a name, null comes back and the caller's loop goes on to
            // the following views.
            return (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tv_catalog_name) != null }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) firstCard(v.getChildAt(i))?.let { return it }
        return null
    }
}
