/*
 * Immutable holder of streak counts, an active flag and date strings.
 */
package com.torberio.scoop.domain.model.streaks

data class ReadingStreaks(
    val currentStreak : Int,
    val dates : List<String>,
    val isActive : Boolean,
    val recordStreak : Int,
    val streakSaver : Int
)
