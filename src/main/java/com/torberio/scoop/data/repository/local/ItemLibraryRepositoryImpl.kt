/*
 * Implements ItemLibraryRepository by passing each call to ItemLibraryDao, and most queries and
 * updates are limited to the user id read from LocalUserPreferenceDataSource. Suspend methods
 * switch to Dispatchers.IO before using the DAO, while the two Flow methods apply
 * flowOn(Dispatchers.IO) so their upstream work runs there. userId() fetches the id again on each
 * call, so a changed stored id affects later calls.
 */
package com.torberio.scoop.data.repository.local

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource
import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.state.DaoState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ItemLibraryRepositoryImpl @Inject constructor(
    private val itemLibraryDao: ItemLibraryDao,
    private val localDataSource: LocalUserPreferenceDataSource

) : ItemLibraryRepository {

    // Reads the current user id on every call, falling back to 0 when none is stored
    private fun userId() = runBlocking {
        // runBlocking holds the calling thread until the first value arrives; in the suspend
        // methods that thread is already an IO thread because withContext runs first.
        localDataSource.getUserId().first().orZero()
    }

    override suspend fun getAllItemLibraryByUserId(): List<ItemLibrary> = withContext(Dispatchers.IO) {
        itemLibraryDao.getAllItemByUserId(userId())
    }

    override suspend fun getSingleItemLibrary(itemId: Int): ItemLibrary? = withContext(Dispatchers.IO) {
        itemLibraryDao.getSingleItemWithWithUserId(userId(), itemId)
    }

    /**
     * userId() runs when this flow is created, not when it is collected, so the flow keeps that id
     * even if the stored user changes later.
     */
    override fun getSingleItemLibraryFlow(itemId: Int) : Flow<ItemLibrary?> = itemLibraryDao.getSingleItemWithWithUserIdFlow(userId(), itemId).flowOn(Dispatchers.IO)

    override suspend fun saveItemLibrary(itemLibrary: ItemLibrary) : Unit = withContext(Dispatchers.IO) {
        itemLibraryDao.insertDownloadItem(itemLibrary)
    }

    override fun saveItemCollection(itemLibrary: ItemLibrary) : Flow<DaoState<Unit>> {
        // Nothing is inserted until the flow is collected, and each collection inserts again; an
        // exception from the insert is emitted as DaoState.Error and is not thrown.
        return flow {
            try {
                itemLibraryDao.insertDownloadItem(itemLibrary)
                emit(DaoState.Success(Unit))
            } catch (e: Exception) {
                emit(DaoState.Error(e))
            }

        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteSingleItemLibrary(itemId: Int) =
        withContext(Dispatchers.IO){ itemLibraryDao.deleteSingleItem(itemId, userId()) }


    override suspend fun getCollectionLibraryByItemType(itemType: ItemType) : List<ItemLibrary> = withContext(Dispatchers.IO){
        itemLibraryDao.getCollectionLibraryByItemType(userId(),itemType.type)
    }

    override suspend fun saveSyncDataItemLibrary(itemId: Int) = withContext(Dispatchers.IO){
        itemLibraryDao.updateSyncedItemLibrary(itemId, userId())
    }

    override suspend fun saveCategoriesValue(categoriesSlug: String, itemId: Int) =
        withContext(Dispatchers.IO) {
            itemLibraryDao.updateCategoriesValue(categoriesSlug, itemId,userId() )
        }

    override suspend fun allowDownloadItemLibrary(itemId: Int, allowed: Boolean): Int =
        withContext(Dispatchers.IO){
            // The DAO gets the flag as an integer, with true as 1 and false as 0.
            itemLibraryDao.allowItemDownload(itemId =  itemId, allowed = if(allowed) 1 else 0)
        }

}
