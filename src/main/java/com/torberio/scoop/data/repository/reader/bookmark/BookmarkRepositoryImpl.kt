/*
 * Room-style DAO wrapper behind the bookmark contract, injected with its DAO. The read returns the
 * DAO's Flow unchanged. Each write is moved onto the IO dispatcher, so callers may suspend on it
 * from the main thread.
 */
package com.torberio.scoop.data.repository.reader.bookmark

import com.torberio.scoop.data.local.dao.BookmarkDao
import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.torberio.scoop.data.local.entity.relation.libraryWithBookmark.ItemLibraryWithBookmark
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class BookmarkRepositoryImpl @Inject constructor(private val dao: BookmarkDao) : BookmarkRepository {
    /**
     * No dispatcher is applied here, unlike the highlight repository's flowOn(IO). Collection runs
     * wherever the DAO's Flow itself runs.
     */
    override fun getAllBookmark(itemId: Int): Flow<List<ItemLibraryWithBookmark>> =
        dao.getAllBookmarkWithItemId(itemId)

    /**
     * The caller suspends until the DAO insert finishes on IO.
     */
    override suspend fun insertBookmark(bookmark: BookmarkEntity) = withContext(IO){
        dao.insertBookmark(bookmark)
    }

    /**
     * Null itemId or selectors go to the DAO unchanged, and the DAO decides what they match.
     */
    override suspend fun deleteBookmarkSingle(itemId: Int?, selectors: String?) =
        withContext(IO) {
            dao.deleteBookmarkSingle(itemId, selectors)
        }

    override suspend fun deleteAllBookmark() = withContext(IO){
        dao.deleteAllBookmark()
    }
}
