/*
 * Turns each Preferences snapshot into its splash version number and forwards it downstream as an
 * Int.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceIntCollector2(private val downstream: FlowCollector<Int>): FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A snapshot with no splash version key sends 0.
        downstream.emit(value[UserPreferences.splashVersionKey] ?: 0)

    }
}
