/*
 * Room data-access interface for the ItemLibrary table. Reads that return Flow re-emit whenever
 * the table changes. Inserts replace on conflict. Deletes and lookups can be scoped by user and
 * item.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torberio.scoop.data.local.entity.downloadItem.ItemLibrary
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemLibraryDao {

    @Query("SELECT * FROM ItemLibrary")
    fun getAllItem(): Flow<List<ItemLibrary>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadItem(vararg item: ItemLibrary)

    /**
     * Allowed is passed as an integer, matching how Room stores the Boolean column. The filter
     * ignores userId, so every user's row with this itemId is changed. The result is the number of
     * rows updated.
     */
    @Transaction
    @Query("UPDATE ItemLibrary SET isAllowDownload =:allowed WHERE itemId=:itemId")
    fun allowItemDownload(itemId: Int, allowed: Int): Int

    @Query("DELETE FROM ItemLibrary where itemId=:itemId AND userId=:userId")
    fun deleteSingleItem(itemId: Int, userId: Int)
    @Query("SELECT * FROM ItemLibrary where userId=:userId and itemId=:itemId")
    suspend fun getSingleItemWithWithUserId(userId: Int, itemId:Int): ItemLibrary

    @Query("SELECT * FROM ItemLibrary where userId=:userId and itemId=:itemId")
    fun getSingleItemWithWithUserIdFlow(userId: Int, itemId:Int): Flow<ItemLibrary>

    @Query("SELECT * FROM ItemLibrary WHERE userId =:userId")
    fun getAllItemByUserId(userId: Int): List<ItemLibrary>


    @Query("DELETE FROM ItemLibrary")
    fun deleteAll()

}
