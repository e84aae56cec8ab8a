/*
 * Clears a signed-in session from a MutablePreferences by removing fifteen keys one by one;
 * besides login and profile data, it also drops the in-app-update check time and the
 * last-reading-book key, which is declared on LocalUserPreferenceDataSource rather than
 * UserPreferences.
 */
package com.torberio.scoop.data.utils.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource

/**
 * logout
 *
 * Removes the login flag, tokens and all user profile fields from DataStore during sign-out.
 */
suspend fun MutablePreferences.logout() {
    // Removing a key that is absent leaves the preferences unchanged, so a partly stored session
    // clears without error.
    remove(key = UserPreferences.IS_LOGIN)
    remove(key = UserPreferences.ACCESS_TOKEN)
    remove(key = UserPreferences.REFRESH_TOKEN)
    remove(key = UserPreferences.EMAIL)
    remove(key = UserPreferences.USER_ID)
    remove(key = UserPreferences.FIRST_NAME)
    remove(key = UserPreferences.LAST_NAME)
    remove(key = UserPreferences.MY_VALUE_POINT)
    remove(key = UserPreferences.PHONE_NUMBER)
    remove(key = UserPreferences.BIRTHDATE)
    remove(key = UserPreferences.GENDER)
    remove(key = UserPreferences.PROFILE_IMAGE)
    remove(key = UserPreferences.USERNAME)
    remove(key = UserPreferences.LAST_CHECKED_IN_APP_UPDATE)
    // Keys not listed here survive sign-out, so any new per-user key needs its own remove call.
    remove(key = LocalUserPreferenceDataSource.LAST_READING_BOOK)
}
