/*
 * Gson model of a reading streak: current and record lengths, the dates read as strings, and an
 * active flag; every field stays null when its key is absent.
 */
package com.torberio.scoop.data.response.streaks

import com.google.gson.annotations.SerializedName

data class ReadingStreaksDto(
    @SerializedName("current_streak")
    val currentStreak: Int? = null,
    @SerializedName("dates")
    val dates: List<String>? = null,
    @SerializedName("is_active")
    val isActive: Boolean? = null,
    @SerializedName("record_streak")
    val recordStreak: Int? = null,
    @SerializedName("streak_saver")
    val streakSaver: Int? = null
)
