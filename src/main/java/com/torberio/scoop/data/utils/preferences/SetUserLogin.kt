/*
 * Writes the login flag, both tokens and basic identity into a mutable preferences batch, leaving
 * profile-only keys such as phone number untouched.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setUserLogin(
    isLogin: Boolean,
    accessToken: String,
    refreshToken: String,
    email: String,
    userId: Int,
    firstName: String,
    lastName: String
) {
    // Passing false does not clear the tokens; they are still written with whatever strings are
    // given.
    this[UserPreferences.IS_LOGIN] = isLogin
    this[UserPreferences.ACCESS_TOKEN] = accessToken
    this[UserPreferences.REFRESH_TOKEN] = refreshToken
    this[UserPreferences.EMAIL] = email
    this[UserPreferences.USER_ID] = userId
    this[UserPreferences.FIRST_NAME] = firstName
    this[UserPreferences.LAST_NAME] = lastName
}
