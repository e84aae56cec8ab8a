/*
 * Supplies paged collection items to Android Paging, merging the user's local library with results
 * fetched from the network. The load for the start page reads the local repository, maps each
 * stored entry to a CollectionItem, filters by the query and keeps the result in the locals field.
 * Each later page calls NetworkService, maps the response and drops any item whose itemId already
 * came from the local page. Pages run forward only, so locals must be filled by the start-page
 * load before network pages can remove duplicates.
 */
package com.torberio.scoop.data.utils.paging.collection

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.model.CollectionType
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.telnetro.core.publication.base.PublicationType
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber

/**
 * Top-level counter shared by all instances, used only to number instance creation in the log.
 */
val atomicCounter = AtomicInteger(0)
class CollectionPagingSource @Inject constructor(
    private val networkService: NetworkService,
    private val collectionType: CollectionType,
    private val itemLibraryRepository: ItemLibraryRepository,
    private val query: String
) : PagingSource<Int, CollectionItem>() {

    companion object {
        const val DEFAULT_START_PAGE = 0
        const val DEFAULT_LIMIT = 24
    }

    init {
        // Logs this instance's hash together with the counter value from before the increment.
        Timber.d("Instance-%s: init %s", hashCode(), atomicCounter.getAndIncrement())
    }

    // Empty until the start page loads, then read by every network load to drop duplicates.
    private var locals = listOf<CollectionItem>()
    // Lets Paging accept a page whose key repeats one it has already loaded, instead of rejecting
    // it.
    override val keyReuseSupported: Boolean = true

    // Ignores the anchor position, so a refresh always reloads the local page first and then the
    // network pages from page 1.
    override fun getRefreshKey(state: PagingState<Int, CollectionItem>): Int? {
        return DEFAULT_START_PAGE
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionItem> {
        return withContext(Dispatchers.Default) {
            // A null key, as on the initial load, is treated as the start page.
            val position = params.key ?: DEFAULT_START_PAGE
            Timber.d(
                "Instance-%s: collectionType: %s query: %s page %s limit %s",
                hashCode(),
                collectionType.name,
                query,
                position,
                params.loadSize
            )

            // The first page comes from the local library, later pages from the network
            if (position == DEFAULT_START_PAGE) {

                val local = itemLibraryRepository.getAllItemLibraryByUserId()
                locals = local.map {
                    // Stored file type 1 maps to lowercase PDF and 2 to lowercase EPUB.
                    val type = when(it.fileType) {
                        1 -> PublicationType.PDF.value.lowercase()
                        2 -> PublicationType.EPUB.value.lowercase()
                        else -> {
                            // Thrown outside the try below, so it is not turned into
                            // LoadResult.Error and leaves load.
                            throw IllegalStateException("Unknown file type")
                        }
                    }
                    CollectionItem(
                        itemId = it.itemId,
                        brandId = it.brandId,
                        editionCode = it.editionCode,
                        itemName = it.name,
                        thumbnail = it.thumbnail,
                        image = it.image,
                        isPremium = it.isPremium,
                        itemType = it.itemType,
                        contentType = type,
                        isAllowDownload = it.isAllowDownload,
                        metaKey = it.metaKey,
                        filePath = it.filePath,
                        slug = it.slug,
                        issueNumber = it.issueNumber,
                        progressReading = it.progressReading,
                        maxPage = it.maxPage,
                        isComicOrManga = it.isComicOrManga
                    )
                }.filter { it.itemName.contains(query, true) }

                Timber.d("locals loaded: %s", locals.joinToString(",") { it.itemName })
                // nextKey 1 makes the first network request ask for page 1, so network page 0 is
                // never fetched.
                return@withContext LoadResult.Page(
                    data = locals,
                    prevKey = null,
                    nextKey = DEFAULT_START_PAGE + 1
                )
            }

            return@withContext try {

                val response = networkService.getCollectionLibrary(
                    limit = params.loadSize,
                    contentType = collectionType.name.lowercase(),
                    page = position,
                    query = query
                )
                // Any failed response, a 401 among them, becomes an error that the list can retry,
                // not an empty last page.
                response.takeUnless { it.isSuccessful }?.run {
                    return@withContext LoadResult.Error(HttpException(this))
                }

                // A missing body or data gives an empty list, and a missing totalPages gives 0,
                // which ends paging at once.
                val result = response.body()?.data?.results ?: emptyList()
                val totalPage = response.body()?.data?.meta?.totalPages ?: DEFAULT_START_PAGE
                val newData = result.map {
                    CollectionItem(
                        itemId = it.itemId,
                        itemName = it.itemName,
                        isPremium = it.isPremium,
                        thumbnail = it.thumbnail.href,
                        image = it.image.href,
                        itemType = it.itemType,
                        contentType = it.contentType,
                        editionCode = it.editionCode,
                        brandId = it.brandId,
                        slug = it.slug,
                        isAllowDownload = it.isAllowDownload,
                        issueNumber = it.issueNumber,
                        isComicOrManga = isComicOrManga(it.category?.map { category -> category.name } ?: emptyList())
                    )
                }
                // After removing local duplicates, a page can hold fewer than loadSize items or
                // none, yet still carry a nextKey.
                val filteredData = newData.filter { !locals.any { localItem -> localItem.itemId == it.itemId } }
                // With totalPages 3, pages 1 and 2 point to pages 2 and 3, and page 3 returns a
                // null nextKey.
                LoadResult.Page(filteredData, null, if (position >= totalPage) null else position + 1)
            } catch (exception: IOException) {
                LoadResult.Error(exception)
            } catch (exception: HttpException) {
                LoadResult.Error(exception)
            } catch (exception: Throwable) {
                LoadResult.Error(exception)
            }
        }
    }

    private fun isComicOrManga(category: List<String>): Boolean {
        // Case-insensitive substring match, so a category named "Manga Classics" counts, and an
        // empty list gives false.
        return category.any { it.contains("manga", true) || it.contains("comics & graphic novels", true)}
    }
}
