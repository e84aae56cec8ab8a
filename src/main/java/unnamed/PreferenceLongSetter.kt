package unnamed

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Returns the edit that stores [value] under [PreferenceStore.LONG_VALUE_KEY].
 */
fun longPreferenceSetter(value: Long): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[PreferenceStore.LONG_VALUE_KEY] = value
}
