/*
 * Mirrors the fourteen UserProfile fields with identical names and types, then adds streakCount,
 * isStreakAchieved and readingCount as three extra values.
 */
package com.torberio.scoop.domain.model.profile

/**
 * Parameters are positional, so reordering them changes componentN destructuring and any
 * constructor call made without named arguments.
 */
data class UserProfileUiModel(
    val userId: Int,
    val email: String,
    val firstName: String,
    val isActive: Boolean,
    val isVerified: Boolean,
    val phoneNumber: String,
    val profileImageUrl: String,
    val username: String,
    val categoryFavorite: List<Int>,
    val birthDate: String,
    val gender: String,
    val activeBuffetName: String,
    val activeBuffetValidTo: String,
    val hasActiveBuffet: Boolean,
    val streakCount: Int,
    val isStreakAchieved: Boolean,
    val readingCount: Int
)
