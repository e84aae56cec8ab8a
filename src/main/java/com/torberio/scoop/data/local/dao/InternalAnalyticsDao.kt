/*
 * Stores three kinds of analytics records per user: app opens, downloads and readings. Each kind
 * has its own save, its own delete of all rows for a user, and its own read. App opens and
 * downloads are read as Flows that update with their table, while readings are read once.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import kotlinx.coroutines.flow.Flow

/**
 * Analytics events waiting to be sent; InternalAnalyticsDao_Impl is its implementation.
 */
@Dao
interface InternalAnalyticsDao {

    /**
     * IGNORE drops a record that clashes with an existing key instead of throwing, so saving the
     * same record twice keeps the first copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveAppOpens(appOpen: AnalyticsAppOpen)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveDownloads(download: AnalyticsDownload)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun saveReadings(reading: AnalyticsReading)

    /**
     * Removes every row for the user in this table only; the other two tables are left as they
     * are.
     */
    @Query("DELETE FROM analyticsAppOpens WHERE userId = :userId")
    suspend fun deleteAppOpensByUserId(userId: Int)

    @Query("DELETE FROM analyticsDownloads WHERE userId = :userId")
    suspend fun deleteDownloadsByUserId(userId: Int)

    @Query("DELETE FROM analyticsReadings WHERE userId = :userId")
    suspend fun deleteReadingsByUserId(userId: Int)

    @Query("SELECT * FROM analyticsAppOpens WHERE userId = :userId")
    fun getAppOpensByUserId(userId: Int): Flow<List<AnalyticsAppOpen>>

    @Query("SELECT * FROM analyticsDownloads WHERE userId = :userId")
    fun getDownloadsByUserId(userId: Int): Flow<List<AnalyticsDownload>>

    /**
     * A one-shot suspend read, not a Flow, so it returns the readings present when it is called.
     */
    @Query("SELECT * FROM analyticsReadings WHERE userId = :userId")
    suspend fun getReadingsByUserId(userId: Int): List<AnalyticsReading>
}
