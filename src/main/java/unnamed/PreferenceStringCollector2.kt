/*
 * Adapts a preferences flow into a string flow by forwarding the stored email value, or an empty
 * string when unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceStringCollector2(val collector: FlowCollector<String>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
       collector.emit(value[UserPreferencesStore.emailKey] ?: "")
    }
}
