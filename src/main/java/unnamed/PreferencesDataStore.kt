package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's preferences DataStore under a type of its own, so stores and repositories can take it
 * by that type. Reads and edits go to the wrapped DataStore.
 */
class PreferencesDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> by delegate
