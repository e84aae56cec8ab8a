/*
 * Exercises the older StoreActivity's side screens under Robolectric: a row's more list, an
 * editor's-pick campaign list with paging, and a section with its sort and filter. Each test opens
 * its own StubBackend inside use, so the backend is closed even when an assertion fails, and
 * OlderStore.signedIn supplies the store activity. Taps are followed by reading the shadow's next
 * started intent and building the target activity from it. Sort and filter are opened for a
 * result. Because each activity is built on its own, their result code and intent reach the
 * SectionActivity only through receiveResult. filterBy passes the filter's intent through a Parcel
 * so FilterActivity gets a copy of its extras.
 */
package com.torberio.scoop.ui.store

import android.content.Intent
import android.os.Parcel
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.activity.ItemMoreActivity
import com.torberio.scoop.presentation.filter.FilterActivity
import com.torberio.scoop.presentation.inspiration.InspirationActivity
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.section.SectionActivity
import com.torberio.scoop.presentation.sort.SortActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Screens the older store opens: a row's "more" list, an editor's-pick banner's list, a section with its sort and filter. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreScreensTest {

    @Test
    fun aRowsMoreListsItsItemsAndATappedOneOpensItsPage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            awaitShown(root) { find(root, "Latest books") != null }
            // Views.row climbs from the title to the view directly under the RecyclerView, and the
            // row's own txt_more is clicked.
            Views.row(find(root, "Latest books")).findViewById<View>(R.id.txt_more).performClick()
            val next = shadowOf(store).nextStartedActivity
            assertEquals(ItemMoreActivity::class.java.name, next.component!!.className)
            val more = Robolectric.buildActivity(ItemMoreActivity::class.java, next).setup().get()
            val page = more.window.decorView
            // Empty TextViews are dropped, and the rest must match exactly and in order: the
            // header, then the four items.
            awaitShown(page) { texts(page).filter { it.isNotEmpty() } ==
                listOf("Latest books", "Petualangan Si Kancil", "Laut yang Tenang", "Kota Tanpa Hujan", "Bisnis Kecil, Untung Besar") }
            // The spinner being hidden confirms loading has finished and not only that the texts
            // are there.
            assertFalse(more.findViewById<View>(R.id.progressbar).isShown)
            Views.row(find(page, "Laut yang Tenang")).findViewById<View>(R.id.container_offer).performClick()
            val opened = shadowOf(more).nextStartedActivity
            assertEquals(ItemDetailActivity::class.java.name, opened.component!!.className)
            // the tapped item, 101, is the one its page loads
            assertEquals(101L, (opened.getSerializableExtra("pref.detail.store.offer") as com.torberio.scoop.data.remote.model.content.Store).id)
        }
    }

    @Test
    fun anEditorsPickBannerListsItsCampaignsItemsUnderItsTitle() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            // the row's first card: "Free reads this week", a landing page whose campaign lists 102
            awaitShown(root) { find(root, "Editor's picks")?.let { firstBanner(it) } != null }
            firstBanner(find(root, "Editor's picks")!!)!!.performClick()
            val next = shadowOf(store).nextStartedActivity
            assertEquals(InspirationActivity::class.java.name, next.component!!.className)
            val list = Robolectric.buildActivity(InspirationActivity::class.java, next).setup().get()
            val page = list.window.decorView
            awaitShown(page) { texts(page).containsAll(listOf("Free reads this week", "Start with a free novel.", "Kota Tanpa Hujan")) }
            // The progress bar is hidden once the campaign's items have loaded.
            assertFalse(list.findViewById<View>(R.id.progressbar).isShown)
            Views.row(find(page, "Kota Tanpa Hujan")).findViewById<View>(R.id.container_offer).performClick()
            assertEquals(ItemDetailActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anEditorsPickListsNextPageComesUnderItsHeaderWhenRetriedAfterAFailure() {
        StubBackend { ProgramStart.start() }.use { backend ->
            // the campaign's first page tells of a second one, which fails once
            val limit = AtomicInteger()
            // Flips once, so exactly one later-page request fails and the retry succeeds.
            val failed = AtomicBoolean()
            backend.server.createContext("/scoopcor/api/v1/campaigns/1/items") { exchange ->
                val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
                val offset = query.getValue("offset").toInt()
                val count = query.getValue("limit").toInt().also { limit.set(it) }
                // The first request, at offset 0, always succeeds. The first request past it sends
                // 500 with a length of -1, meaning no body, and every later request is served.
                if (offset > 0 && failed.compareAndSet(false, true)) {
                    exchange.sendResponseHeaders(500, -1)
                    exchange.close()
                    return@createContext
                }
                // Ranges are inclusive: offset 0 with limit 10 gives Pick 1 to Pick 10 with ids
                // 1001 to 1010, and offset 10 gives Pick 11 to Pick 20.
                val items = (offset + 1..offset + count).joinToString(",") { "{\"id\":${1000 + it},\"name\":\"Pick $it\"}" }
                // The reported count is twice the limit, so the list sees exactly two pages. With
                // limit 10 the count is 20, and the second page ends at Pick 20.
                val body = "{\"items\":[$items],\"metadata\":{\"resultset\":{\"count\":${2 * count},\"limit\":$count,\"offset\":$offset}}}".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            awaitShown(root) { find(root, "Editor's picks")?.let { firstBanner(it) } != null }
            firstBanner(find(root, "Editor's picks")!!)!!.performClick()
            val list = Robolectric.buildActivity(InspirationActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            val page = list.window.decorView
            awaitShown(page) { find(page, "Pick 1") != null }
            // on a screen that shows part of the list, the reader scrolls to its end
            Views.layout(page, 800)
            // NestedScrollView clamps the scroll to its bottom, which triggers the request for the
            // next page.
            list.findViewById<NestedScrollView>(R.id.nested_scroll_view).scrollTo(0, Int.MAX_VALUE)
            val retry = list.getString(R.string.scoop_dialog_error_retry)
            // The retry button appears only after the failing 500 response.
            awaitShown(page) { find(page, retry) != null }
            find(page, retry)!!.performClick()
            // The second page's last item, Pick 2 x limit, shows that the retried page arrived.
            awaitShown(page) { find(page, "Pick ${2 * limit.get()}") != null }
            // The header's description and the first page must still be shown after the retry, and
            // the screen's texts are the failure message.
            assertTrue(texts(page).toString(), texts(page).containsAll(listOf("Start with a free novel.", "Pick 1")))
        }
    }

    @Test
    fun aSectionListsItsTypesItemsNewestFirstAndItsSortTabOrdersThemByRating() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val section = booksSection(OlderStore.signedIn(backend))
            val grid = section.findViewById<RecyclerView>(R.id.rv_section)
            // Expected order for the section, newest first.
            awaitShown(grid) { texts(grid).filter { it.isNotEmpty() } ==
                listOf("Petualangan Si Kancil", "Laut yang Tenang", "Kota Tanpa Hujan", "Bisnis Kecil, Untung Besar") }
            assertFalse(section.findViewById<View>(R.id.progressbar).isShown)

            // Tab 1 is sort, and selecting it starts SortActivity for a result.
            section.findViewById<TabLayout>(R.id.tab_filter_sort).getTabAt(1)!!.select()
            val sortOpen = shadowOf(section).nextStartedActivityForResult.intent
            assertEquals(SortActivity::class.java.name, sortOpen.component!!.className)
            val sort = Robolectric.buildActivity(SortActivity::class.java, sortOpen).setup().get()
            val popular = sort.getString(R.string.sort_popular)
            val sortRoot = sort.window.decorView
            awaitShown(sortRoot) { find(sortRoot, popular) != null }
            Views.row(find(sortRoot, popular)).performClick()
            // Picking a sort option finishes SortActivity, leaving its result on the shadow to
            // hand back.
            assertTrue(sort.isFinishing)
            shadowOf(section).receiveResult(sortOpen, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
            // rated 5 (in the catalogue's order), then rated 4
            awaitShown(grid) { texts(grid).filter { it.isNotEmpty() } ==
                listOf("Laut yang Tenang", "Petualangan Si Kancil", "Kota Tanpa Hujan", "Bisnis Kecil, Untung Besar") }
        }
    }

    @Test
    fun aSectionsFilterTabKeepsTheItemsOfTheChosenCategoryAndThenItsFreeOnes() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val section = booksSection(OlderStore.signedIn(backend))
            val grid = section.findViewById<RecyclerView>(R.id.rv_section)
            awaitShown(grid) { texts(grid).filter { it.isNotEmpty() }.size == 4 }
            filterBy(section, R.string.filter_category) { "Fiction" }
            // Compared as a set because only the category, not the order, is under test here.
            awaitShown(grid) { texts(grid).filter { it.isNotEmpty() }.toSet() == setOf("Laut yang Tenang", "Kota Tanpa Hujan") }
            filterBy(section, R.string.filter_price) { it.getString(R.string.filter_price_free) }
            // The price filter is applied on top of the category, leaving the one free fiction
            // item.
            awaitShown(grid) { texts(grid).filter { it.isNotEmpty() } == listOf("Kota Tanpa Hujan") }
        }
    }

    /** Opens the section's filter from its tab, picks [choice] under [heading], and hands the result back. */
    private fun filterBy(section: SectionActivity, heading: Int, choice: (FilterActivity) -> String) {
        // the filter tab is selected from the start, so it is tapped again
        section.findViewById<TabLayout>(R.id.tab_filter_sort).getTabAt(0)!!.select()
        // The filter intent is read from the queue of activities started for a result.
        val filterOpen = shadowOf(section).nextStartedActivityForResult.intent
        assertEquals(FilterActivity::class.java.name, filterOpen.component!!.className)
        // as Android hands it over: a copy, not the section's own filter object
        val filter = Robolectric.buildActivity(FilterActivity::class.java, parceled(filterOpen)).setup().get()
        val filterRoot = filter.window.decorView
        // The heading reads as its string, a space and a colon, so a heading of Price is matched
        // as "Price :".
        val headingText = String.format("%s %s", filter.getString(heading), ":")
        awaitShown(filterRoot) { find(filterRoot, headingText) != null }
        assertFalse(filter.findViewById<View>(R.id.progressbar).isShown)
        Views.row(find(filterRoot, headingText)).performClick()
        // choice is called again on each pass and at the click, and reads its string from the
        // FilterActivity it is given.
        awaitShown(filterRoot) { find(filterRoot, choice(filter)) != null }
        Views.row(find(filterRoot, choice(filter))).findViewById<View>(R.id.root_container).performClick()
        // The Done menu item sets the filter's result and finishes the activity.
        shadowOf(filter).clickMenuItem(R.id.action_done)
        assertTrue(filter.isFinishing)
        // Hands the filter's result to the section as the reply to the request that opened it.
        shadowOf(section).receiveResult(filterOpen, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }

    /**
     * The intent is written to a Parcel and read back. setDataPosition(0) rewinds before reading,
     * and recycle in finally returns the parcel to the pool even if reading throws.
     */
    private fun parceled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        try {
            intent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Intent.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /** The books section, opened from the store's row of sections. */
    private fun booksSection(store: StoreActivity): SectionActivity {
        val root = store.window.decorView
        val books = store.getString(R.string.section_book_title)
        // The section's title is found only when it is shown, so the wait covers the row of
        // sections loading.
        awaitShown(root) { find(root, books) != null }
        find(root, books)!!.performClick()
        val next = shadowOf(store).nextStartedActivity
        assertEquals(SectionActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SectionActivity::class.java, next).setup().get()
    }

    /**
     * Returns null while the row's RecyclerView has no holder at position 0, or when that card has
     * no card_banner.
     */
    private fun firstBanner(title: View): View? =
        Views.row(title).findViewById<RecyclerView>(R.id.rv_content)
            .findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.card_banner)
}
