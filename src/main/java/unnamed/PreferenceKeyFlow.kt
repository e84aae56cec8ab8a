/*
 * Narrows a Preferences flow to one key. Each collect subscribes upstream anew, passing the
 * downstream collector and key to PreferenceKeyCollector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceKeyFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(PreferenceKeyCollector(collector, key))
    }
}
