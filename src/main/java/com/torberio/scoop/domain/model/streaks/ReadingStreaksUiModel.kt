/*
 * Parcelable screen-state model whose Parcel code is generated by @Parcelize, so it and its nested
 * day entries can be passed in a Bundle; isLogin is the only mutable field and defaults to true.
 */
package com.torberio.scoop.domain.model.streaks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// For UI states

@Parcelize
data class ReadingStreaksUiModel (
    val isActive: Boolean,
    val isTodayAchieved : Boolean,
    val currentStreak : Int,
    val recordBestStreak : Int,
    val streakSaver : Int,
    val dates : List<StreakDates>,
    var isLogin:Boolean = true
):Parcelable {
    /**
     * One day of the streak list, also Parcelable; isToday is false unless the caller sets it.
     */
    @Parcelize
    data class StreakDates(
        val dayName : String,
        val date : String,
        val isAchieve : Boolean,
        val isToday: Boolean = false
    ):Parcelable
}
