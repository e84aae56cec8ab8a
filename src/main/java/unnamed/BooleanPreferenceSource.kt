/*
 * Forwards each preferences snapshot downstream as its stored access token, emitting an empty
 * string when no token is stored.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import com.torberio.scoop.data.utils.preferences.UserPreferences
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanPreferenceSource(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream
            .emit(
                value[UserPreferences.ACCESS_TOKEN].orEmpty()
            )
    }
}
