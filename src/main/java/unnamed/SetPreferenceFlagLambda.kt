/*
 * Records the install-referrer check as done by storing true under installReferrerCheckedKey.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetPreferenceFlagLambda {

    public suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.installReferrerCheckedKey] = true
    }
}
