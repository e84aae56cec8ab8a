/*
 * Reads and writes item library rows through Room, keyed by item and user id, with preview rows
 * kept apart from the user's collection by the isPreviewFile flag.
 */
package com.torberio.scoop.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberio.scoop.domain.entity.ItemLibrary
import kotlinx.coroutines.flow.Flow

/**
 * Room access for the `itemLibrary` table; ItemLibraryDao_Impl is its implementation.
 */
@Dao
interface ItemLibraryDao {

    /**
     * A row whose key already exists is replaced by the one passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadItem(vararg itemLibrary: ItemLibrary)

    /**
     * Filters by itemId only, so the rows of every user holding that item change; returns how many
     * rows were updated.
     */
    @Query("UPDATE OR REPLACE itemLibrary SET isAllowDownload = :allowed WHERE itemId = :itemId")
    fun allowItemDownload(itemId: Int, allowed: Int): Int

    @Query("DELETE FROM itemLibrary WHERE userId = :userId AND itemId = :itemId")
    fun deleteSingleItem(itemId: Int, userId: Int)

    @Query("DELETE FROM itemLibrary")
    fun deleteAll()

    @Query("UPDATE itemLibrary SET alreadySynced = 1 WHERE itemId = :itemId AND userId = :userId")
    fun updateSyncedItemLibrary(itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET categoriesSlug = :categories WHERE itemId = :itemId AND userId = :userId")
    fun updateCategoriesValue(categories: String, itemId: Int, userId: Int)

    /**
     * Removes only this user's preview rows, the same set getAllIsPreviewFiles returns.
     */
    @Query("DELETE FROM itemLibrary WHERE isPreviewFile == 1 AND userId = :userId")
    fun deleteAllPreviewFilesById(userId: Int)

    /**
     * The user's collection without previews, newest createdAt first.
     */
    @Query("SELECT * FROM itemLibrary WHERE userId = :userId AND isPreviewFile = 0 ORDER BY createdAt DESC")
    fun getAllItemByUserId(userId: Int): List<ItemLibrary>

    /**
     * Null when the user has no row for the item.
     */
    @Query("SELECT * FROM itemLibrary WHERE userId = :userId AND itemId = :itemId LIMIT 1")
    suspend fun getSingleItemWithWithUserId(userId: Int, itemId: Int): ItemLibrary?

    @Query("SELECT * FROM itemLibrary WHERE userId = :userId AND itemId = :itemId LIMIT 1")
    fun getSingleItemWithWithUserIdFlow(userId: Int, itemId: Int): Flow<ItemLibrary>

    /**
     * Collection rows of one item type, highest progressReading first.
     */
    @Query("SELECT * FROM itemLibrary WHERE userId = :userId AND isPreviewFile = 0 AND itemType = :itemType ORDER BY progressReading DESC")
    fun getCollectionLibraryByItemType(userId: Int, itemType: String): List<ItemLibrary>

    @Query("SELECT * FROM itemLibrary WHERE isPreviewFile == 1 AND userId = :userId")
    fun getAllIsPreviewFiles(userId: Int): List<ItemLibrary>
}
