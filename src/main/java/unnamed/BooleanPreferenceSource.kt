package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the stored access token for every preferences snapshot, or an empty string when the key is
 * absent.
 */
internal class BooleanPreferenceSource(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream
            .emit(
                value[PreferenceKeys.accessTokenKey].orEmpty()
            )
    }
}
