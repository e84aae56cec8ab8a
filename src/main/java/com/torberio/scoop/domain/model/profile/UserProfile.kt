package com.torberio.scoop.domain.model.profile

/**
 * UserProfile is a data class representing the user's profile.
 * It contains various properties related to the user's information and preferences.
 */
data class UserProfile(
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
  val hasActiveBuffet: Boolean
)
