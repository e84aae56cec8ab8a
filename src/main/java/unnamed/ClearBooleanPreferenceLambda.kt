/*
 * Suspending DataStore edit block that overwrites the value under the key without reading it.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Sets [PreferenceKeys.prefKey] to false
 */
class ClearBooleanPreferenceLambda : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.prefKey] = false
    }
}
