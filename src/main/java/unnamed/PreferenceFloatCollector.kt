/*
 * Turns each Preferences snapshot into the stored audio summary playback speed, emitting 1f when
 * the key is unset.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFloatCollector(private val collector: FlowCollector<Float>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferencesStore.audioSummaryPlaybackSpeedKey] ?: 1f)
    }
}
