/*
 * Maps each DataStore Preferences snapshot it collects to one Boolean, read from homeCoachMarkKey
 * through orTrue, and emits it downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPreferenceCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.homeCoachMarkKey].orTrue())
    }
}
