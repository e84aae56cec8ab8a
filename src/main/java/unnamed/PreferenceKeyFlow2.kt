/*
 * Wraps an upstream flow so that each collection wraps the collector together with the preferences
 * key and collects upstream through it.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceKeyFlow2<T>(
    val upstream: Flow<T>,
    val key: Preferences.Key<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(
            PreferenceFlowCollector2(collector, key)
        )
    }
}
