/*
 * Writes the given integer under the keystore version key when run as a preferences edit block.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetIntPreferenceAction(val value: Int) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[KeystoreVersionStore.KEYSTORE_VERSION_KEY] = value
    }
}
