/*
 * Declares a preferences DataStore named userData as a Context extension property.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

class UserDataStore2 {
    val Context.responseCacheDataStore by preferencesDataStore(name = "userData")

    companion object
}
