/*
 * Robolectric tests of the older StoreActivity and ItemDetailActivity against a StubBackend. They
 * cover the layout rows and banner, item pages with their previous issue, recommendations and buy
 * or download state, search results, and how unreachable, slow, 5xx and HTML answers are shown.
 * Several tests add a handler for one stub path with backend.server.createContext. They hold its
 * answer on a CountDownLatch, so a late response can be ordered against what the screen does
 * meanwhile, and each latch wait is capped at 20 seconds. The private helpers work together.
 * rebind makes every row bind again, settled waits until OkHttp has no running calls and the main
 * looper is drained, and lists gathers each row's inner RecyclerView so decorations or banner
 * adapters can be counted.
 */
package com.torberio.scoop.ui.store

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lapism.searchview.widget.SearchView
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.databinding.ActivityItemDetailBinding
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.store.BannerAdapter
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.services.CORService
import com.torberio.scoop.ui.library.idleUntil
import com.torberio.scoop.ui.store.Views.awaitShown
import com.torberio.scoop.ui.store.Views.find
import com.torberio.scoop.ui.store.Views.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The older store screen: the server's rows, and an item's page with its previous issue, recommendations and the reader's ownership. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OldStoreScreenTest {

    @Test
    fun showsTheServersRowsAndATappedItemOpensItsPage() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            // a row per item type, newest first, after the banner row
            awaitShown(root) {
                texts(root).containsAll(listOf("Editor's picks", "Latest books", "Petualangan Si Kancil",
                    "Latest magazines", "Tekno Edisi Juni 2024", "Latest newspapers", "Harian Nusantara 11 Juni 2024"))
            }
            // The error text must be absent once the rows are shown, so a failure message is not
            // shown beside them.
            assertFalse(texts(root).contains(store.getString(R.string.scoop_dialog_no_connection)))
            // the banner row has the height to show its banners
            assertTrue(store.findViewById<android.view.ViewGroup>(R.id.view_pager_promo).getChildAt(0).height > 0)
            // the item types' row (magazines, books, newspapers) goes untitled
            assertFalse(texts(root).contains("Section"))
            // a row's More carries its word
            assertEquals(store.getString(R.string.see_all), Views.row(find(root, "Latest books")).findViewById<TextView>(R.id.txt_more).text.toString())

            // The tap goes to the offer container of the card whose title is Petualangan Si
            // Kancil.
            Views.row(find(root, "Petualangan Si Kancil")).findViewById<View>(R.id.container_offer).performClick()
            // Robolectric records the started Intent instead of launching it, so the detail screen
            // is built from that Intent.
            val next = shadowOf(store).nextStartedActivity
            assertEquals(ItemDetailActivity::class.java.name, next.component!!.className)
            val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, next).setup().get()
            val page = detail.window.decorView
            // the page's price comes from the item's detail on the server: 35.000, discounted to 25.000
            awaitShown(page) { texts(page).contains("Rp 25.000") }
            // its properties' labels carry their words
            assertEquals(listOf(R.string.publisher, R.string.language, R.string.text_total_page).map { detail.getString(it) },
                listOf(R.id.txt_label_publisher, R.id.txt_label_language, R.id.label_page_count).map { page.findViewById<TextView>(it).text.toString() })
        }
    }

    @Test
    fun theSearchBarListsTheItemsThatHoldItsWord() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val results = OlderStore.search(OlderStore.signedIn(backend), "kancil", "Petualangan Si Kancil")
            // Laut yang Tenang is another stub item without the word, and it must stay out of the
            // results.
            assertFalse(texts(results.window.decorView).contains("Laut yang Tenang"))
        }
    }

    @Test
    fun aSearchSentWhileAnOlderOneIsPendingListsItsOwnItemsAndNotTheOlderOnes() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val results = OlderStore.search(OlderStore.signedIn(backend), "kota", "Kota Tanpa Hujan")
            val root = results.window.decorView
            // the answer for "kancil" is held until "laut" is searched and listed
            val held = CountDownLatch(1)
            val sent = CountDownLatch(1)
            // The v1 search path is answered by forwarding the same raw query to the stub's v2
            // search, so results are the stub's own. Only a kancil query is delayed first.
            backend.server.createContext("/scoopcor/api/v1/items/searches") {
                val kancil = it.requestURI.rawQuery.contains("q=kancil")
                // The kancil request blocks this handler until held is released or 20 seconds
                // pass.
                if (kancil) held.await(20, TimeUnit.SECONDS)
                val page = URL("http://127.0.0.1:${backend.server.address.port}/scoopcor/api/v2/items/searches?${it.requestURI.rawQuery}").readBytes()
                it.sendResponseHeaders(200, page.size.toLong())
                it.responseBody.use { body -> body.write(page) }
                // sent is counted down only after the held kancil answer has been written, which
                // tells the test the older response is on its way.
                if (kancil) sent.countDown()
            }
            val field = ReflectionHelpers.getField<EditText>(results.findViewById<SearchView>(R.id.search_view_result), "editText")
            // Two searches in a row: kancil, whose answer is held, then laut, which answers at
            // once.
            for (word in listOf("kancil", "laut")) { field.setText(word); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            awaitShown(root) { find(root, "Laut yang Tenang") != null }
            // Releases kancil only after laut's results are listed, so the older answer arrives
            // last.
            held.countDown()
            sent.await(20, TimeUnit.SECONDS)
            // sent only means the bytes left the server. The pause gives the client time to read
            // them and post the result before the looper is drained and the screen laid out.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            Views.layout(root)
            // The late kancil answer must not replace laut's results.
            assertEquals(null, find(root, "Petualangan Si Kancil"))
        }
    }

    @Test
    fun aNewspapersPageShowsItsPreviousIssueARecommendationAndTheReadersOwnership() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            awaitShown(root) { texts(root).contains("Harian Nusantara 11 Juni 2024") }

            // 11 June: 10 June of the same paper is its previous issue (by issue number) and a recommendation (by name);
            // the reader doesn't own it, so it is for sale
            Views.row(find(root, "Harian Nusantara 11 Juni 2024")).findViewById<View>(R.id.container_offer).performClick()
            val page = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            // binding is private and read by reflection to reach the previous-issues and
            // related-items lists and the buy button.
            val binding = ReflectionHelpers.getField<ActivityItemDetailBinding>(page, "binding")
            // All three conditions are polled together, so the wait ends only once every part of
            // the page is filled.
            awaitShown(binding.root) {
                texts(binding.rvPreviousIssues) == listOf("10 Jun 2024") &&
                    texts(binding.rvRelatedItems).contains("Harian Nusantara 10 Juni 2024") &&
                    binding.btnBuy.text == page.getString(R.string.detail_button_buy_text)
            }

            // 10 June, the next in the row: the reader owns it, so its page offers the download
            val row = Views.row(find(root, "Harian Nusantara 11 Juni 2024")).parent as RecyclerView
            // Scrolling by one row width brings the next card into view so it can be found by its
            // title.
            row.scrollBy(row.width, 0) // a swipe along the row
            awaitShown(root) { find(root, "Harian Nusantara 10 Juni 2024") != null }
            Views.row(find(root, "Harian Nusantara 10 Juni 2024")).findViewById<View>(R.id.container_offer).performClick()
            val owned = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
            val ownedBinding = ReflectionHelpers.getField<ActivityItemDetailBinding>(owned, "binding")
            // The download label in place of the buy label is how ownership shows on the page.
            awaitShown(ownedBinding.root) { ownedBinding.btnBuy.text == owned.getString(R.string.detail_button_download_text) }
        }
    }

    @Test
    fun anItemsPageThatCannotReachTheBackendSaysSo() {
        StubBackend { ProgramStart.start() }.use { backend ->
            ProgramStart.playerService(backend.context)
            ProgramStart.animationsOff()
            // The server is stopped before the page opens, so every call the page makes fails to
            // connect.
            backend.server.stop(0)
            // The page is opened directly with an item id in its Intent, without going through the
            // store.
            val page = Robolectric.buildActivity(ItemDetailActivity::class.java,
                Intent(backend.context, ItemDetailActivity::class.java).putExtra("pref.detail.itemId", 102L)).setup().get()
            val root = page.window.decorView
            awaitShown(root) { texts(root).contains(page.getString(R.string.scoop_dialog_no_connection)) }
        }
    }

    @Test
    fun aStoreShowsItsProgressWhileItsRowsLoadAndSaysSoInPlaceOfThemWhenTheyFail() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val answer = CountDownLatch(1)
            // The layouts handler waits on answer, then replies 500 with no body (length -1).
            // Holding it lets the test see the loading state before the failure.
            backend.server.createContext("/scoopcor/api/v1/layouts") {
                answer.await(20, TimeUnit.SECONDS)
                it.sendResponseHeaders(500, -1)
                it.close()
            }
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            // while the rows load, the store shows its progress
            awaitShown(root) { store.findViewById<ViewGroup>(R.id.layout_progress).getChildAt(0).let { it is ProgressBar && it.isShown } }
            answer.countDown()
            awaitShown(root) { texts(root).contains(store.getString(R.string.scoop_dialog_no_connection)) }
            // After the failure, the progress, the banner pager and the rows list are all hidden,
            // leaving the message in their place.
            assertFalse(listOf(R.id.layout_progress, R.id.view_pager_promo, R.id.rv_store_front).any { store.findViewById<View>(it).isShown })
        }
    }

    @Test
    fun aStoreWhoseRowsFailWithAnHtmlPageSaysSo() {
        StubBackend { ProgramStart.start() }.use { backend ->
            backend.server.createContext("/scoopcor/api/v1/layouts") {
                // A 502 with a text/html body. The store must still show the no-connection message
                // rather than rows.
                val page = "<html><body>502 Bad Gateway</body></html>".toByteArray()
                it.responseHeaders.add("Content-Type", "text/html")
                it.sendResponseHeaders(502, page.size.toLong())
                it.responseBody.use { body -> body.write(page) }
            }
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            awaitShown(root) { texts(root).contains(store.getString(R.string.scoop_dialog_no_connection)) }
        }
    }

    @Test
    fun aRowBoundAnewKeepsOneSpacingBetweenItsItems() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            awaitShown(root) { texts(root).containsAll(listOf("Petualangan Si Kancil", "Tekno Edisi Juni 2024")) }
            // The first binding's calls are allowed to finish before rebinding, so the count below
            // reflects exactly one rebind.
            settled(root)
            rebind(store)
            settled(root)
            // maxOf checks every inner list. Any row carrying more than one spacing decoration
            // after the second bind fails the test.
            assertEquals(1, lists(store).maxOf { it.itemDecorationCount })
        }
    }

    @Test
    fun aRowsLateAnswerStaysOutOfTheRowItsHolderWasBoundToSince() {
        StubBackend { ProgramStart.start() }.use { backend ->
            // the banner row's first answer comes once the rows are bound anew
            val late = CountDownLatch(1)
            val asked = AtomicInteger()
            // With the trailing slash this handler matches only paths below layouts/, the per-row
            // requests, not the layouts list itself.
            backend.server.createContext("/scoopcor/api/v1/layouts/") {
                // Only the first request is held. Every later one answers at once with a single
                // static banner.
                if (asked.incrementAndGet() == 1) late.await(20, TimeUnit.SECONDS)
                val body = "{\"items\":[{\"id\":1,\"type\":\"static\",\"image_url\":\"\",\"href\":\"\"}]}".toByteArray()
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.use { out -> out.write(body) }
            }
            val store = OlderStore.signedIn(backend)
            val root = store.window.decorView
            // asked equal to 1 confirms the held request is still pending while the other rows
            // have loaded.
            awaitShown(root) { asked.get() == 1 && find(root, "Petualangan Si Kancil") != null }
            rebind(store)
            // The rebound banner row gets its own answer through the path that is no longer held.
            awaitShown(root) { lists(store).count { it.adapter is BannerAdapter } == 1 }
            late.countDown()
            settled(root)
            // Still exactly one banner row means the late first answer did not reach a row that
            // the same holder was bound to since.
            assertEquals(1, lists(store).count { it.adapter is BannerAdapter })
        }
    }

    /** The store's rows bound anew, as a new layout binds them. */
    private fun rebind(store: StoreActivity) {
        // notifyDataSetChanged makes every row bind again and reuse its holders, which is how a
        // late answer could land in a different row.
        store.findViewById<RecyclerView>(R.id.rv_store_front).adapter!!.notifyDataSetChanged()
        // The layout pass carries out the rebind at once.
        Views.layout(store.window.decorView)
    }

    /** Waits until the store's calls have answered and their answers have reached [root]. */
    private fun settled(root: View) {
        // The OkHttp client is taken from the CORService singleton's retrofit field so its
        // dispatcher can be watched.
        val http = ReflectionHelpers.getField<Retrofit>(CORService.getInstance(), "retrofit").callFactory() as OkHttpClient
        // Zero running calls means every request has been answered. Idling the looper afterwards
        // delivers their callbacks.
        idleUntil { http.dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // Lays out again so views changed by those callbacks are measured before any count.
        Views.layout(root)
    }

    private fun lists(store: StoreActivity): List<RecyclerView> {
        val rows = store.findViewById<RecyclerView>(R.id.rv_store_front)
        // Only rows laid out as children are gathered. Each row holds its items in an inner
        // rv_content list.
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById(R.id.rv_content) }
    }
}
