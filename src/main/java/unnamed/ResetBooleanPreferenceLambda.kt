/*
 * When invoked, writes false under readerSmartPinCoachMarkKey in the given mutable preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ResetBooleanPreferenceLambda {
    suspend fun invoke(prefs: MutablePreferences) {
        prefs[UserPreferences.readerSmartPinCoachMarkKey] = false
    }
}
