/*
 * Maps each preferences snapshot to its first-name value, or an empty string when it is unset, and
 * forwards the result.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringCollector3(val delegate: FlowCollector<String>) :
	FlowCollector<Preferences> {

	override suspend fun emit(value: Preferences) {
		val s = value[UserPreferencesStore.firstNameKey] ?: ""
		delegate.emit(s)
	}
}
