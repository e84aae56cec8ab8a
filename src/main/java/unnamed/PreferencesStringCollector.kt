package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the string stored under [PreferenceKeys.stringKey] to [collector],
 * or an empty string when the key is not set.
 */
public class PreferencesStringCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key becomes an empty string, so the collector never receives null.
        collector.emit(value[PreferenceKeys.stringKey] ?: "")
    }
}
