/*
 * Declares local storage access for ItemLibrary records keyed by item id: saving, reading one
 * record, all records or those of one ItemType, deleting, and updating flags. Most calls suspend.
 * getSingleItemLibraryFlow and saveItemCollection return a Flow instead.
 */
package com.torberio.scoop.domain.repository.local

import com.torberio.scoop.domain.entity.ItemLibrary
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.state.DaoState
import kotlinx.coroutines.flow.Flow

interface ItemLibraryRepository {

    // save item library to database
    suspend fun saveItemLibrary(itemLibrary: ItemLibrary)

    suspend fun getAllItemLibraryByUserId(): List<ItemLibrary>

    suspend fun getCollectionLibraryByItemType(itemType: ItemType): List<ItemLibrary>

    suspend fun getSingleItemLibrary(itemId: Int): ItemLibrary?

    suspend fun deleteSingleItemLibrary(itemId: Int)

    fun getSingleItemLibraryFlow(itemId: Int): Flow<ItemLibrary?>

    /**
     * Returns an Int, unlike the other suspending writes, which return Unit.
     */
    suspend fun allowDownloadItemLibrary(itemId: Int, allowed: Boolean): Int

    suspend fun saveCategoriesValue(categoriesSlug: String, itemId: Int)

    suspend fun saveSyncDataItemLibrary(itemId: Int)

    /**
     * Reports its outcome as DaoState values in a Flow instead of suspending.
     */
    fun saveItemCollection(itemLibrary: ItemLibrary): Flow<DaoState<Unit>>
}
