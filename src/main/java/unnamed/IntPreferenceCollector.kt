/*
 * Maps each emitted Preferences snapshot to the Int under myValuePointKey, or 0 when it is absent,
 * and forwards that number downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntPreferenceCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val myValue = value[UserPreferencesStore.myValuePointKey] ?: 0
        downstream.emit(myValue)
    }
}
