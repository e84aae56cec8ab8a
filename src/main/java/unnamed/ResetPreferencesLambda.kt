/*
 * Removes a fixed list of keys from the mutable preferences given at construction: login state,
 * tokens, profile fields and some per-user settings. Any key not listed here keeps its value.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import unnamed.UserPreferencesStore.Companion as PreferenceKeys

private class ResetPreferencesLambda(
    private val preferences: MutablePreferences,
) {
    // Clears the stored user data
    operator fun invoke() {
        // The login flag and both tokens go first, so no session data survives along with the
        // profile fields below.
        preferences.remove(PreferenceKeys.isLoginKey)
        preferences.remove(PreferenceKeys.accessTokenKey)
        preferences.remove(PreferenceKeys.refreshTokenKey)
        preferences.remove(PreferenceKeys.emailKey)
        preferences.remove(PreferenceKeys.userIdKey)
        preferences.remove(PreferenceKeys.firstNameKey)
        preferences.remove(PreferenceKeys.lastNameKey)
        preferences.remove(PreferenceKeys.myValuePointKey)
        preferences.remove(PreferenceKeys.phoneNumberKey)
        preferences.remove(PreferenceKeys.birthDateKey)
        preferences.remove(PreferenceKeys.genderKey)
        preferences.remove(PreferenceKeys.profileImageKey)
        preferences.remove(PreferenceKeys.usernameKey)
        // App-level records such as the last update check and the playback speed are cleared along
        // with the account fields.
        preferences.remove(PreferenceKeys.lastCheckedInAppUpdateKey)
        preferences.remove(PreferenceKeys.lastCategoryReadBookKey)
        preferences.remove(PreferenceKeys.categoriesFavoriteKey)
        preferences.remove(PreferenceKeys.audioSummaryPlaybackSpeedKey)
    }
}
