/*
 * Works as a DataStore edit transform because it is a suspend function of MutablePreferences; it
 * stores i under MAX_PREVIEW_PDF and j under MAX_PREVIEW_EPUB, overwriting earlier values.
 */
package unnamed
import com.torberio.scoop.data.utils.preferences.UserPreferences

import androidx.datastore.preferences.core.MutablePreferences

class SavePreferencesLambda(
    private val i: Int,
    private val j: Int
): suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
            preferences[UserPreferences.MAX_PREVIEW_PDF] = i
            preferences[UserPreferences.MAX_PREVIEW_EPUB] = j
    }

}
