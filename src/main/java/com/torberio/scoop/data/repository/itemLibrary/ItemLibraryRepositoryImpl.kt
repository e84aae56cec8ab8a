/*
 * Implements ItemLibraryRepository by handing each call to ItemLibraryDao, running suspend calls
 * on Dispatchers.IO through withContext and the Flow's upstream through flowOn. The single-item
 * reads pass their arguments to the DAO as (userId, itemId), while delete keeps the caller's
 * (itemId, userId) order.
 */
package com.torberio.scoop.data.repository.itemLibrary

import com.torberio.scoop.data.local.dao.ItemLibraryDao
import com.torberio.scoop.data.local.entity.downloadItem.ItemLibrary
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class ItemLibraryRepositoryImpl @Inject constructor(
    private val itemLibraryDao: ItemLibraryDao,
): ItemLibraryRepository {

    override suspend fun getAllItemLibraryByUserId(userId: Int): List<ItemLibrary> = withContext(
        Dispatchers.IO){
        // Every stored createdAt must match this pattern in the device's default locale, because
        // month names are locale-dependent; one unparsable value makes parse throw and fails the
        // whole list.
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.getDefault())
        val list =  itemLibraryDao.getAllItemByUserId(userId)
        // Both sorts are stable: newest id first, ties ordered by newest creation time
        list.sortedByDescending {
            LocalDateTime.parse(it.createdAt, formatter)
        }.sortedByDescending { it.id }
    }

    override suspend fun getSingleItemLibrary(itemId: Int, userId: Int): ItemLibrary? = withContext(Dispatchers.IO){
        itemLibraryDao.getSingleItemWithWithUserId(userId, itemId)
    }

    /**
     * flowOn moves only the DAO's upstream work onto IO, and the caller keeps collecting in its
     * own context.
     */
    override fun getSingleItemLibraryFlow(itemId: Int, userId: Int): Flow<ItemLibrary?> = itemLibraryDao.getSingleItemWithWithUserIdFlow(userId, itemId).flowOn(Dispatchers.IO)

    override suspend fun saveItemLibrary(itemLibrary: ItemLibrary) = withContext(Dispatchers.IO) {
        itemLibraryDao.insertDownloadItem(itemLibrary)
    }

    override suspend fun deleteSingleItemLibrary(itemId: Int, userId: Int)  = withContext(Dispatchers.IO) {
        itemLibraryDao.deleteSingleItem(itemId, userId)
    }

    override suspend fun allowDownloadItemLibrary(itemId: Int, allowed: Boolean): Int = withContext(Dispatchers.IO) {
        // The DAO receives the flag as 1 or 0, and its Int result is returned unchanged.
        val value = if(allowed) 1 else 0
        itemLibraryDao.allowItemDownload(itemId, value)
    }
}
