/*
 * Removes the login flag, both tokens, the email and the user id from the passed mutable
 * preferences, leaving every other key as it is.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ClearPreferencesLambda(private val preferences: MutablePreferences) {
    suspend operator fun invoke() {
        preferences.remove(UserPreferencesStore.isLoginKey)
        preferences.remove(UserPreferencesStore.accessTokenKey)
        preferences.remove(UserPreferencesStore.refreshTokenKey)
        preferences.remove(UserPreferencesStore.emailKey)
        preferences.remove(UserPreferencesStore.userIdKey)
    }
}
