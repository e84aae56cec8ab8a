/*
 * Keeps search texts: insert, delete by id, clear all, and observe the newest entries. Every
 * method except getAll is non-suspending and blocks the calling thread.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow

/**
 * The texts the user searched for; getAll gives the last five, newest first.
 */
@Dao
interface HistorySearchDao {

    /**
     * Newest means highest id: with ids 1 to 7 stored, the list is 7, 6, 5, 4, 3.
     */
    @Query("SELECT * FROM historySearch ORDER BY id DESC LIMIT 5")
    fun getAll(): Flow<List<SearchHistoryEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastSearch(vararg lastSearch: SearchHistoryEntity)

    @Delete
    fun delete(lastSearch: SearchHistoryEntity)

    @Query("DELETE FROM historySearch")
    fun deleteAll()
}
