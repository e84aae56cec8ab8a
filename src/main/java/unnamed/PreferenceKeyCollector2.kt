package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Passes on the stored string value of each [Preferences] snapshot, or an empty string when it is not set. */
class PreferenceKeyCollector2(
    val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Downstream cannot tell an unset key from a stored empty string.
        downstream.emit(value[PreferenceKeys2.valueKey] ?: "")
    }
}
