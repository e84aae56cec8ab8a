/*
 * Copies a full user profile into a mutable preferences batch, one key per field.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUserProfile(
    userId: Int,
    email: String,
    firstName: String,
    lastName: String,
    myValuePoint: Int,
    phoneNumber: String,
    birthDate: String,
    gender: String,
    profileImage: String,
    username: String,
) {
    // USER_ID, EMAIL, FIRST_NAME and LAST_NAME are also written by setUserLogin, so whichever call
    // runs last decides their stored values; the login flag and tokens are not touched here.
    this[UserPreferences.USER_ID] = userId
    this[UserPreferences.EMAIL] = email
    this[UserPreferences.FIRST_NAME] = firstName
    this[UserPreferences.LAST_NAME] = lastName
    this[UserPreferences.MY_VALUE_POINT] = myValuePoint
    this[UserPreferences.PHONE_NUMBER] = phoneNumber
    this[UserPreferences.BIRTHDATE] = birthDate
    this[UserPreferences.GENDER] = gender
    this[UserPreferences.PROFILE_IMAGE] = profileImage
    this[UserPreferences.USERNAME] = username
}
