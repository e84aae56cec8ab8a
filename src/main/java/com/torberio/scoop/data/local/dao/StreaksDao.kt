/*
 * Reads and writes the streak and reminder state kept in one row per user, mostly with one getter
 * and one setter per column. Only writeStreaks creates or replaces that row; the other setters
 * change an existing row and do nothing if there is none.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import com.torberio.scoop.data.local.entity.streaks.StreaksEntity

/**
 * Room access for the `streaks` table, one row per user; unnamed.StreaksDaoImpl is its
 * implementation and holds the queries.
 */
@Dao
interface StreaksDao {
    suspend fun getAchievedStreakCount(userId: Int): Int
    suspend fun getLastAchieveDate(userId: Int): String?
    suspend fun getRemindMeLaterTimeInMillis(userId: Int): Long?
    suspend fun getReminderCount(userId: Int): Int
    /**
     * Declared nullable, but the implementation returns 0 when the user has no row or no time set.
     */
    suspend fun getReminderTimeInMillis(userId: Int): Long?
    suspend fun getStreaksByUserId(userId: Int): StreaksEntity?
    suspend fun hasStreaksEndDialogBeenShown(userId: Int): Boolean
    suspend fun isReminderEnabled(userId: Int): Boolean
    suspend fun markStreaksEndDialogAsShown(userId: Int, shown: Boolean)
    /**
     * Count and date change in one statement.
     */
    suspend fun saveAchievedStreaksForDate(userId: Int, count: Int, date: String)
    suspend fun setRemindMeLaterTimeInMillis(userId: Int, timeMillis: Long)
    suspend fun setReminderCount(userId: Int, count: Int)
    suspend fun setReminderEnabled(userId: Int, enabled: Boolean)
    suspend fun setReminderTimeInMillis(userId: Int, timeMillis: Long)
    suspend fun setShouldShowReadingReminder(userId: Int, show: Boolean)
    suspend fun shouldShowReadingReminder(userId: Int): Boolean
    suspend fun writeStreaks(streaks: StreaksEntity)
}
