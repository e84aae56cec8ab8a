/*
 * Maps each Preferences snapshot to its MAX_PREVIEW_PDF value and emits 10 when the key is absent,
 * so downstream never receives null.
 */
package unnamed

import com.torberio.scoop.data.utils.preferences.UserPreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class PreferenceIntCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.MAX_PREVIEW_PDF] ?: 10)
    }
}
