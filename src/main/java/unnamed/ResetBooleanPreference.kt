/*
 * Sets UserPreferencesStore.isFirstOpenLibraryKey to false in the mutable preferences it is
 * invoked with.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ResetBooleanPreference: suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferencesStore.isFirstOpenLibraryKey] = false
    }
}
