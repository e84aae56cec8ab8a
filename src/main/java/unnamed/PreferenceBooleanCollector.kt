/*
 * Turns each preferences snapshot into the reader smart pin coach mark value, passed through
 * orTrue, and emits it to the wrapped collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceKeys.readerSmartPinCoachMarkKey].orTrue())
    }
}
