package com.torberio.scoop.ui.store

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.paging.PagingDataAdapter
import com.torberio.scoop.presentation.premium.SinglePremiumActivity
import com.torberio.scoop.presentation.premium.adapter.PremiumPagerAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.data.di.ApiSettings
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.domain.model.PremiumPackageType
import com.torberio.scoop.presentation.profile.wishlist.WishlistActivity
import com.torberio.scoop.presentation.section.SectionActivity
import com.torberio.scoop.presentation.adapter.GridItemAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberio.scoop.R
import com.torberio.scoop.presentation.profile.wishlist.adapter.WishlistPagerAdapter
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.search.searchResult.adapter.SearchResultPagerAdapter
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import unnamed.MetadataType
import unnamed.ViewIds

/** Long paged lists (search, wishlist, a premium package's catalogue) list each item once: their pages are asked 24 at a time. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LongListsTest {

    /**
     * The search asks for its results by page number, 24 a page (as the first commit's catalog repository
     * sends them): a search with 80 matches lists each of them once, however far the list is scrolled.
     */
    @Test
    fun aSearchOverSeveralPagesListsEachMatchOnce() {
        val server = startServer(withBooks(80))
        try {
            val app = ProgramStart.start()
            val search = Robolectric.buildActivity(SearchResultActivity::class.java,
                SearchResultActivity.newIntent(app)).setup().get()
            val root = search.window.decorView
            root.findViewById<SearchView>(ViewIds.search_collection).setQuery("gelombang", false)
            val adapter = ReflectionHelpers.getField<SearchResultPagerAdapter>(search, "pagingAdapter")
            scrollToTheEnd(root, adapter)
            assertEquals(gelombang(80), adapter.snapshot().items.map { it.name }.sorted())
        } finally {
            System.clearProperty(ApiSettings.PROPERTY)
            server.stop(0)
        }
    }

    /** The wishlist asks for 24 a page too, as its repository says: 80 wishlisted books are listed once each. */
    @Test
    fun aLongWishlistListsEachBookOnce() {
        var server: HttpServer? = null
        try {
            StubBackend { server = startServer(withBooks(80, wishlisted = true)); ProgramStart.start() }.use { backend ->
                runBlocking { backend.signIn("reader@example.com", "secret123") }
                val wishlist = Robolectric.buildActivity(WishlistActivity::class.java).setup().get()
                val root = wishlist.window.decorView
                val adapter = ReflectionHelpers.getField<Lazy<WishlistPagerAdapter>>(wishlist, "adapter").value
                scrollToTheEnd(root, adapter)
                assertEquals(gelombang(80), adapter.snapshot().items.map { it.name }.sorted())
            }
        } finally {
            server?.stop(0)
        }
    }

    /** A premium package's catalogue asks for 24 a page too: the book package lists each of 80 more books once. */
    @Test
    fun aLongPremiumCatalogueListsEachBookOnce() {
        var server: HttpServer? = null
        try {
            StubBackend { server = startServer(withBooks(80)); ProgramStart.start() }.use {
                // as the Discover tab's package tap starts it (DiscoverMainFragment)
                val app = RuntimeEnvironment.getApplication()
                val single = Robolectric.buildActivity(SinglePremiumActivity::class.java,
                    Intent(app, SinglePremiumActivity::class.java).putExtra("singlePremium",
                        DiscoverPackage("Premium Buku", "premium-buku", "", "", PremiumPackageType.FULL_PREMIUM_PACKAGE))).setup().get()
                val adapter = ReflectionHelpers.getField<Lazy<PremiumPagerAdapter>>(single, "catalogAdapter\$delegate").value
                scrollToTheEnd(single.window.decorView, adapter)
                val names = adapter.snapshot().items.map { it.name }
                assertEquals(names.distinct(), names)
                assertEquals(gelombang(80), names.filter { it.startsWith("Gelombang") }.sorted())
            }
        } finally {
            server?.stop(0)
        }
    }

    /** A brand list asks for its brands 20 a page as it is scrolled: 80 more brands are listed once each. */
    @Test
    fun aLongBrandListListsEachBrandOnce() {
        val server = startServer(withBooks(80))
        try {
            val app = ProgramStart.start()
            CategoryTopicActivity.start(app, "Brand", ItemType.BOOK, MetadataType.Brand)
            val topics = Robolectric.buildActivity(CategoryTopicActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val list = topics.binding.recyclerview
            Views.awaitShown(list) {
                if (topics.adapter.itemCount > 0) list.scrollToPosition(topics.adapter.itemCount - 1)
                topics.adapter.currentList.count { it.name.startsWith("Gelombang") } >= 80
            }
            val names = topics.adapter.currentList.map { it.name }
            assertEquals(names.distinct(), names)
            assertEquals(gelombang(80), names.filter { it.startsWith("Gelombang") }.sorted())
        } finally {
            System.clearProperty(ApiSettings.PROPERTY)
            server.stop(0)
        }
    }

    /**
     * The older store's books section asks for its next page as its grid is scrolled to the end (on a phone's
     * height, under its header and its filter and sort tabs): 80 more books are listed once each, page under page.
     */
    @Test
    fun aLongSectionListsEachBookOnceAsItIsScrolled() {
        var server: HttpServer? = null
        try {
            StubBackend { server = startServer(withBooks(80)); ProgramStart.start() }.use { backend ->
                val store = OlderStore.signedIn(backend)
                val books = store.getString(R.string.section_book_title)
                Views.awaitShown(store.window.decorView) { Views.find(store.window.decorView, books) != null }
                Views.find(store.window.decorView, books).performClick()
                val section = Robolectric.buildActivity(SectionActivity::class.java, shadowOf(store).nextStartedActivity).setup().get()
                val root = section.window.decorView
                val grid = section.findViewById<RecyclerView>(R.id.rv_section)
                val adapter = ReflectionHelpers.getField<GridItemAdapter>(section, "adapter")
                ProgramStart.until(15, { Views.texts(root) }) {
                    Views.layout(root, 800)
                    grid.scrollBy(0, 100_000)
                    adapter.item.count { it?.name?.startsWith("Gelombang") == true } >= 80
                }
                val names = adapter.item.filterNotNull().map { it.name }
                assertEquals(names.distinct(), names)
            }
        } finally {
            server?.stop(0)
        }
    }

    private fun gelombang(count: Int) = (1..count).map { "Gelombang $it" }.sorted()

    /** Shows the list's last row, page after page, until the list says it has no more. */
    private fun scrollToTheEnd(root: View, adapter: PagingDataAdapter<*, *>) {
        var ended = false
        adapter.addLoadStateListener { ended = it.append.endOfPaginationReached }
        Views.awaitShown(root) { adapter.itemCount > 0 }
        repeat(20) {
            if (!ended) {
                val shown = adapter.itemCount
                ReflectionHelpers.callInstanceMethod<Any>(adapter, "getItem",
                    ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, shown - 1))
                Views.awaitShown(root) { ended || adapter.itemCount > shown }
            }
        }
    }

    /** stubs/server/data.json with [count] more books named "Gelombang 1" ..., in the reader's wishlist if [wishlisted]. */
    private fun withBooks(count: Int, wishlisted: Boolean = false): File {
        val data = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/data.json") }
            .first { it.isFile }
        val json = JsonParser.parseString(data.readText()).asJsonObject
        val items: JsonArray = json.getAsJsonArray("items")
        val model = items[0].asJsonObject
        for (n in 1..count) {
            val book: JsonObject = model.deepCopy()
            book.addProperty("id", 9000 + n)
            book.addProperty("name", "Gelombang $n")
            book.addProperty("slug", "gelombang-$n")
            book.addProperty("brand", "Gelombang $n")
            book.addProperty("brand_id", 19000 + n)
            book.addProperty("brand_slug", "gelombang-$n")
            book.addProperty("offer_id", 29000 + n)
            book.addProperty("description", "Gelombang number $n.")
            items.add(book)
            if (wishlisted) json.getAsJsonArray("accounts")[0].asJsonObject.run {
                if (!has("wishlist")) add("wishlist", JsonArray())
                getAsJsonArray("wishlist").add(9000 + n)
            }
        }
        return File.createTempFile("data", ".json").apply {
            deleteOnExit()
            writeText(json.toString())
        }
    }

    /** The backend stand-in on a free port over [data], as StubBackend starts it, and the app pointed at it. */
    private fun startServer(data: File): HttpServer {
        val server = Class.forName("StubServer")
            .getMethod("start", Int::class.javaPrimitiveType, Path::class.java, Long::class.javaPrimitiveType)
            .invoke(null, 0, data.toPath(), 60_000L) as HttpServer
        System.setProperty(ApiSettings.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        return server
    }
}
