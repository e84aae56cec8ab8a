package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStringCollector5(
    val downstream: FlowCollector<String>
) : FlowCollector<Preferences> {

    // Passes on the stored string, or an empty one when it is not set.
    override suspend fun emit(value: Preferences) {
        // Downstream gets an empty string both when the key is unset and when it holds an empty
        // string, so the two cannot be told apart.
        val text = value[AppPreferences.STRING_KEY]
        downstream.emit(text ?: "")
    }
}
