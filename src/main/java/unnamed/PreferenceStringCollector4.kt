/*
 * Maps each Preferences snapshot to its stored phone number and forwards it downstream. An absent
 * key yields an empty string.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringCollector4(private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        downstream.emit(preferences[UserPreferencesStore.phoneNumberKey] ?: "")
    }
}
