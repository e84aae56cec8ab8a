package com.torberio.scoop.data.local.entity.streaks

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per userId. The defaults describe a user with no streak yet: reminder off, no times set,
 * zero counts and an empty last date.
 */
@Entity(tableName = "streaks")
data class StreaksEntity(
    @PrimaryKey val userId: Int,
    val dailyReminderTimeMillis: Long? = null, // Stores reminder time in milliseconds
    val isReminderEnabled: Boolean = false, // Tracks if the reminder is active
    val lastAchieveDate: String = "", // Last streak achievement date
    val achievedStreakCount: Int = 0, // Total streaks achieved
    val shouldShowReadingReminder: Boolean = true, // Stores if reminder should be shown
    val hasStreaksEndDialogBeenShown: Boolean = false,
    val remindMeLaterTimeMillis: Long? = null,
    val reminderCount: Int = 0
)
