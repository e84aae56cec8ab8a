package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

private class PreferenceIntCollector(private val downstream: FlowCollector<Int?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits 10, so downstream never receives null.
        downstream.emit(value[UserPreferences.maxPreviewPdfKey] ?: 10)
    }
}
