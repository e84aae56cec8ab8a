/*
 * Removes the stored login flag, tokens, profile fields, update-check time, last read category,
 * favorite categories and audio playback speed from a DataStore MutablePreferences, leaving any
 * other keys in place.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Removing a key that is not present does nothing, so this can run on preferences that are already
 * cleared.
 */
suspend fun MutablePreferences.ClearPreferencesAction() {
    this.remove(UserPreferencesStore.isLoginKey)
    this.remove(UserPreferencesStore.accessTokenKey)
    this.remove(UserPreferencesStore.refreshTokenKey)
    this.remove(UserPreferencesStore.emailKey)
    this.remove(UserPreferencesStore.userIdKey)
    this.remove(UserPreferencesStore.firstNameKey)
    this.remove(UserPreferencesStore.lastNameKey)
    this.remove(UserPreferencesStore.myValuePointKey)
    this.remove(UserPreferencesStore.phoneNumberKey)
    this.remove(UserPreferencesStore.birthDateKey)
    this.remove(UserPreferencesStore.genderKey)
    this.remove(UserPreferencesStore.profileImageKey)
    this.remove(UserPreferencesStore.usernameKey)
    this.remove(UserPreferencesStore.lastCheckedInAppUpdateKey)
    this.remove(UserPreferencesStore.lastCategoryReadBookKey)
    this.remove(UserPreferencesStore.categoriesFavoriteKey)
    this.remove(UserPreferencesStore.audioSummaryPlaybackSpeedKey)
}
