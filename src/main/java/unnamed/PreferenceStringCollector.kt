package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Logical: flow collector that extracts a string preference value from Preferences, using an empty string when it is missing
class PreferenceStringCollector(
    private val downstream: FlowCollector<String>, // Logical: downstream collector consuming string values
) : FlowCollector<Preferences> {
    
    override suspend fun emit(value: Preferences) { // Logical: maps Preferences to the stored string and forwards it to the downstream collector
        // A missing key gives an empty string instead of null, so the downstream collector always
        // receives a non-null String, even before anything was stored.
        val profileImage = value[UserPreferencesStore.profileImageKey] ?: "" // Logical: empty string if no value is stored
        return downstream.emit(profileImage) // Logical: emit extracted string to downstream collector
    }
}
