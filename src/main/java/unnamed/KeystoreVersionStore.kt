/*
 * Stores a keystore version integer in a Preferences DataStore and exposes it as a Flow that
 * yields 1 when the key is absent or the read throws IOException. A separate blocking reader
 * returns a string preference, looked up under the key SecureEncryptor.hashedKey derives from the
 * given name.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import com.torberio.scoop.domain.utils.SecureEncryptor
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class KeystoreVersionStore @Inject constructor(
    private val dataStore: PreferencesDataStore
) {
    val version: Flow<Int> = dataStore.data
        .catch { throwable ->
            if (throwable is IOException) {
                // Substituting empty preferences lets the map below emit the default 1 instead of
                // ending the flow with an error.
                emit(emptyPreferences())
            } else {
                throw throwable
            }
        }
        .map { preferences ->
            preferences[KEYSTORE_VERSION_KEY] ?: 1
        }

    /**
     * Suspends until DataStore has applied the edit, so later readers of version see the new
     * value.
     */
    suspend fun setVersion(version: Int) {
        dataStore.edit { preferences ->
            preferences[KEYSTORE_VERSION_KEY] = version
        }
    }

    private fun getStringFlow(ks: String): Flow<String?> {
        return dataStore.data
            .catch { throwable ->
                if (throwable is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw throwable
                }
            }
            .map { preferences ->
                // Stored under the hashed name, as ConfigRepositoryImpl saves it.
                preferences[SecureEncryptor.hashedKey(ks)]
            }
    }

    /**
     * Blocks the calling thread until the first emission, and returns null if the key is absent or
     * the read hits IOException.
     */
    fun readVersionBlocking(ks: String): String? {
        return runBlocking {
            getStringFlow(ks).firstOrNull()
        }
    }

    companion object {
        private val KEYSTORE_VERSION_KEY = intPreferencesKey("keystore_version")
    }
}
