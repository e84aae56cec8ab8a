package com.torberio.scoop.ui.library

import androidx.paging.PagingSource
import com.torberio.scoop.data.model.CollectionType
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.utils.paging.collection.CollectionPagingSource
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.LibrarySortType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.domain.paging.CatalogMapper
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/** How a library page is put together from the backend's page and the items downloaded on the device. */
class LibraryRulesTest {

    /**
     * Two device items, both 10 pages long: item 2 was read later than item 4 and stands at page
     * 3, while item 4 stands at page 7. Only item 2 is also in the backend page.
     */
    private val downloaded = CatalogMapper.mapLocalItemsLibraries(listOf(
        ItemLibrary(itemId = 2, name = "B", filePath = "/files/2.pdf", createdAt = "", itemType = "magazine", progressReading = 3, maxPage = 10, lastReadTime = "2024-06-02T10:00:00"),
        ItemLibrary(itemId = 4, name = "D", filePath = "/files/4.pdf", createdAt = "", itemType = "magazine", progressReading = 7, maxPage = 10, lastReadTime = "2024-06-01T10:00:00"),
    ))
    /**
     * The backend page: items 1 and 3 are only online, and item 2 is also on the device.
     */
    private val remote = listOf(owned(1, "A"), owned(2, "B"), owned(3, "C"))

    /**
     * Every case maps against the same device items. Only the params, page number, section and
     * backend list change.
     */
    private fun page(params: LibraryFilterParams?, page: Int = 1, section: CatalogType? = CatalogType.OwnedSection,
                     remote: List<ItemOwnedCollection> = this.remote) =
        CatalogMapper.mapAggregationData(remote, downloaded, params, page, section)

    @Test
    fun latestActivityPutsTheDownloadedItemsFirstOnTheFirstPageOnly() {
        // On page 1, the device items lead with the later-read one first (2 before 4). The
        // backend's remaining items follow, and item 2 appears only once.
        val first = page(LibraryFilterParams(sortType = LibrarySortType.LATEST_ACTIVITY))
        assertEquals(listOf(2, 4, 1, 3), first.map { it.itemId })
        // On page 2, no device items are added, and item 2 is still dropped from the backend list,
        // which leaves [1, 3].
        assertEquals(listOf(1, 3), page(LibraryFilterParams(), page = 2).map { it.itemId })
        // With no params at all, page 1 comes out the same as latest activity.
        assertEquals(listOf(2, 4, 1, 3), page(null).map { it.itemId })
    }

    @Test
    fun otherSortsKeepTheBackendsOrderAndMarkWhatIsOnTheDevice() {
        // Each of these sorts must show the backend list as it came: item 4, which is only on the
        // device, is not added. Among the listed items, only item 2 is flagged as downloaded.
        for (sort in listOf(LibrarySortType.TITLE, LibrarySortType.AUTHOR, LibrarySortType.NEWEST_CONTENT)) {
            val shown = page(LibraryFilterParams(sortType = sort))
            assertEquals(listOf(1, 2, 3), shown.map { it.itemId })
            assertEquals(listOf(false, true, false), shown.map { it.isFileAlreadyDownload })
        }
        // A user collection with no filter chosen keeps the backend's order too.
        assertEquals(listOf(1, 2, 3), page(null, section = CatalogType.UserCollection).map { it.itemId })
    }

    @Test
    fun continueReadingShowsTheDownloadedItemsByTheNewestProgress() {
        // Continue reading lists only the device items, so items 1 and 3 never appear.
        val filter = LibraryFilterParams(downloadType = StatusDownloadType.CONTINUE_READING)
        // The backend read item 2 at page 1, earlier than the device did. The device's page 3 is
        // kept, and item 2 sorts after item 4.
        val readEarlierElsewhere = listOf(owned(2, "B", "2024-06-01T08:00:00", 1))
        assertEquals(listOf(4 to 7, 2 to 3), page(filter, remote = readEarlierElsewhere).map { it.itemId to it.progressReading })
        // Here the backend read item 2 later, at page 9. That progress wins, and item 2 moves to
        // the front. The section alone, with null params, selects the same behaviour.
        val readLaterElsewhere = listOf(owned(2, "B", "2024-06-03T08:00:00", 9))
        assertEquals(listOf(2 to 9, 4 to 7), page(null, section = CatalogType.ContinueReadingSection, remote = readLaterElsewhere)
            .map { it.itemId to it.progressReading })
    }

    @Test
    fun anItemTheBackendHasNoReadingTimeForKeepsTheDevicesProgress() {
        // The backend's item 2 has an empty read time and page 0, so the device's values stand.
        // Page 3 of maxPage 10 gives a percentage of 30.
        val shown = page(LibraryFilterParams(sortType = LibrarySortType.TITLE)).single { it.itemId == 2 }
        assertEquals(3 to 30, shown.progressReading to shown.percentageProgress)
    }

    @Test
    fun unknownSheetChoicesFallBack() {
        // A code that matches no entry falls back to TITLE for sort and to ALREADY_DOWNLOADED for
        // download status.
        assertEquals(LibrarySortType.TITLE, LibrarySortType.getType(99))
        assertEquals(StatusDownloadType.ALREADY_DOWNLOADED, StatusDownloadType.getType(99))
    }

    @Test
    fun aCollectionPageTheServerFailsOnIsAnErrorToRetryNotTheEndOfTheList() {
        // The proxy answers only getCollectionLibrary, and it answers with an HTTP 500 response.
        // Any other call throws with the method's name, so the test fails if the source reaches
        // for anything else.
        val failing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkService::class.java)) { _, method, _ ->
            if (method.name == "getCollectionLibrary") Response.error<Any>(500, "".toResponseBody()) else error(method.name)
        } as NetworkService
        // Every repository call throws, so the load must finish without touching device storage.
        val noLocal = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemLibraryRepository::class.java)) { _, method, _ ->
            error(method.name)
        } as ItemLibraryRepository
        val source = CollectionPagingSource(failing, CollectionType.ALL, noLocal, "")
        // This is an append load for page key 1 with a load size of 24, which stands for fetching
        // a later page.
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(1, 24, false)) }
        // The load must return LoadResult.Error holding the HttpException with code 500. An empty
        // Page would instead end the list. Any other result makes the cast chain yield null and
        // fails the assertion.
        assertEquals(500, ((second as? PagingSource.LoadResult.Error)?.throwable as? HttpException)?.code())
    }

    /**
     * By default the item has an empty read time and page 0, which stands for no reading recorded
     * by the backend.
     */
    private fun owned(id: Int, name: String, readAt: String = "", page: Int = 0) = ItemOwnedCollection(
        itemId = id, name = name, author = "", slug = name.lowercase(), brandSlug = "", image = "", thumbnail = "",
        userId = 1, brandId = 0, editionCode = "", isPremium = false, isAllowDownload = true, isActive = true,
        categoriesName = emptyList(), categoriesSlug = emptyList(), itemType = "magazine", contentType = "pdf",
        lastReadPage = page, lastReadTime = readAt, selector = "", isAdultContent = false, audioSummary = null,
    )
}
