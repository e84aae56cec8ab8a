/*
 * Removes the email verification end and email chance entries from the given mutable preferences.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ClearSessionKeysAction {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(UserPreferences.emailVerificationEndKey)
        preferences.remove(UserPreferences.emailChanceKey)
    }
}
