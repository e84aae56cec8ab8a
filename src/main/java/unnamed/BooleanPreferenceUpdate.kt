/*
 * Writes a fixed Boolean into a mutable preferences map under the new-user key.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal class BooleanPreferenceUpdate(
    private val value: Boolean
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.isNewUserKey] = value
    }
}
