/*
 * A DataStore edit action that writes the given string to the CS_NUMBER key, replacing any earlier
 * value.
 */
package unnamed
import com.torberio.scoop.data.utils.preferences.UserPreferences

import androidx.datastore.preferences.core.MutablePreferences

class SetStringPreferenceAction(private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.set(UserPreferences.CS_NUMBER, value)
    }
}
