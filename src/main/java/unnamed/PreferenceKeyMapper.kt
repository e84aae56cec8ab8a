package unnamed

import androidx.datastore.preferences.core.Preferences
import com.torberio.scoop.domain.utils.SecureEncryptor
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a preferences stream to one key's stored string, emitting once per snapshot received,
 * even when unchanged.
 */
class PreferenceKeyMapper(
    private val downstream: FlowCollector<String>,
    private val preferenceKey: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Values are stored under the hashed key; a missing entry is forwarded as an empty string.
        val encryptedValue = value[SecureEncryptor.hashedKey(preferenceKey)] ?: ""
        downstream.emit(encryptedValue)
    }
}
