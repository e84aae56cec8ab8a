/*
 * Sets the IS_NEED_ONBOARD flag to false in the given mutable preferences, adding the entry if
 * absent.
 */
package unnamed

import com.torberio.scoop.data.utils.preferences.UserPreferences
import androidx.datastore.preferences.core.MutablePreferences

class ResetOnboardFlagAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.IS_NEED_ONBOARD] = false
    }
}
