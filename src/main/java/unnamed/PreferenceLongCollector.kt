/*
 * Forwards each preferences snapshot downstream as the stored long under the last-checked in-app
 * update key, or as 0 when that key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceLongCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Preferences> {
  override suspend fun emit(preferences: Preferences) {
    val storedValue = preferences[UserPreferencesStore.lastCheckedInAppUpdateKey]
    downstream.emit(storedValue ?: 0L)
  }
}
