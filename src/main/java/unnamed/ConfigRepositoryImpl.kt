/*
 * Loads a mobile configuration from ConfigService and keeps its nine values encrypted in a
 * preferences DataStore, each under a hashed key name. saveEncryptedValueAll calls
 * loadConfigWithRetry. That method reads three stored values and a stored version number, then
 * either keeps what is stored or fetches the configuration again. Before such a fetch it may first
 * wipe the stored values and the keystore. fetchMobileConfig turns HTTP errors into
 * LoadResult.Error; on success it base64-decodes a JSON payload and writes each field through
 * saveEncryptedValue.
 */
package unnamed

import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import com.torberio.scoop.core.ConfigNetworkException
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.service.ConfigService
import com.torberio.scoop.domain.utils.SecureEncryptor
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import timber.log.Timber

class ConfigRepositoryImpl @Inject constructor(
    private val configService: ConfigService,
    private val preferencesDataStore: PreferencesDataStore,
    private val retryPolicy: KeystoreVersionStore
) : ConfigRepository {

    // The store also holds the session and the onboarding flag: only the configuration's own values go.
    private suspend fun clearPreferences() {
        // Removal hashes the same plain names that saveEncryptedValue hashes, so the keys match
        // those written by fetchMobileConfig.
        preferencesDataStore.edit { preferences -> CONFIG_KEYS.forEach { preferences.remove(SecureEncryptor.hashedKey(it)) } }
    }

    private suspend fun loadConfigWithRetry(
        forceFetch: Boolean
    ): LoadResult<ConfigLoading> {
        return try {
            val zipSalt = keyFlow(SecureEncryptor.hashedKey("ZIP_SALT")).firstOrNull()
            val pdfSalt = keyFlow(SecureEncryptor.hashedKey("PDF_SALT")).firstOrNull()
            val telnetroApiKey = keyFlow(SecureEncryptor.hashedKey("TELNETRO_API_KEY")).firstOrNull()
            val currentVersion = retryPolicy.version.firstOrNull().orZero()

            // A stored value that can no longer be decrypted means the keystore key was lost or replaced
            val shouldResetForKeystoreIssue = zipSalt?.isNotEmpty() == true &&
                    SecureEncryptor.decrypt(zipSalt).let { decrypted ->
                        decrypted.isFailure.also {
                            if (it) Timber.tag("ConfigRepo").d("Integrity Check Failed: KeyStore lost or mismatch. $decrypted")
                        }
                    }

            // For example, a stored version of 3 forces the reset path. A version of 5 with
            // forceFetch false and a ZIP_SALT that decrypts only checks that the values are
            // present. A missing or empty ZIP_SALT skips the decrypt test, so it never counts as a
            // keystore failure.
            val shouldRefreshConfig = currentVersion < 5 ||
                    forceFetch ||
                    shouldResetForKeystoreIssue

            if (!shouldRefreshConfig) {
                // Only these three values are checked. R1–R3, SALT_1, SALT_2 and
                // TELNETRO_API_SECRET being absent does not cause a refetch.
                return if (zipSalt.isNullOrEmpty() || pdfSalt.isNullOrEmpty() || telnetroApiKey.isNullOrEmpty()) {
                    fetchMobileConfig()
                } else ConfigLoading
            }

            // Stored configuration values are wiped before the keystore is cleared, so no ciphertext from the
            // old key is left behind.
            clearPreferences()

            delay(200)
            SecureEncryptor.clearKeystoreAlias()
            // A reset caused only by an outdated version clears just the alias; the whole keystore
            // is cleared only on a forced fetch or a failed decrypt.
            if (forceFetch || shouldResetForKeystoreIssue) SecureEncryptor.clearAllKeyStore()
            delay(300)

            val result = fetchMobileConfig()
            // On a failed fetch the version is not raised, so an outdated version repeats this
            // reset on the next call, while the stored values stay wiped.
            if (result !is ConfigLoading) return result

            retryPolicy.setVersion(5)
            ConfigLoading
        } catch (exception: Exception) {
            Timber.tag("ConfigRepo Exception").e(exception)
            // SocketTimeoutException and UnknownHostException are both IOExceptions, so all three
            // become ConfigNetworkException with the original message. Anything else is returned
            // as it is, such as a JSONException from a malformed payload.
            when (exception) {
                is SocketTimeoutException,
                is UnknownHostException,
                is IOException -> LoadResult.Error(ConfigNetworkException(exception.message))
                else -> LoadResult.Error(exception)
            }
        } catch (throwable: Throwable) {
            Timber.tag("ConfigRepo Throwable").e(throwable)
            LoadResult.Error(throwable)
        }
    }

    override suspend fun saveEncryptedValueAll(forceFetch: Boolean) =
        loadConfigWithRetry(forceFetch)

    /**
     * A read failure in the store emits empty preferences, so the value comes out null instead of
     * throwing; callers take only the first emission.
     */
    private fun keyFlow(key: Preferences.Key<String>) =
        preferencesDataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[key] }

    private suspend fun fetchMobileConfig(): LoadResult<ConfigLoading> {
        val response = configService.getAppConfig()

        if (!response.raw().isSuccessful) {
            val errorBodyText = response.errorBody()?.string()
            var errorMessage = "Failed to fetch config: ${response.raw().message}"

            // With a body of {"error":"Invalid Timestamp"} the message becomes that text. A
            // non-JSON body such as oops gives "Failed to fetch config: <status message> - oops -
            // <exception>".
            if (!errorBodyText.isNullOrEmpty()) {
                try {
                    val jsonObjectError = JSONObject(errorBodyText)
                    val message = jsonObjectError.optString("error")
                    if (message.isNotEmpty()) errorMessage = message
                } catch (jsonException: Exception) {
                    errorMessage += " - $errorBodyText - $jsonException"
                }
            }

            // The match ignores case, so the server text above yields
            // ConfigNetworkException("invalid timestamp"), the same type used for network
            // failures.
            return if (errorMessage.contains("invalid timestamp", ignoreCase = true)) {
                LoadResult.Error(ConfigNetworkException("invalid timestamp"))
            } else {
                LoadResult.Error(Exception(errorMessage))
            }
        }

        val body = response.body() ?: return LoadResult.Error(Exception("Mobile config is null"))
        val encodedConfig = body.mobileConfig ?: return LoadResult.Error(Exception("Mobile config is null"))
        // The field is only base64-decoded here; the result is parsed as plain JSON on the next
        // step.
        val decryptedJson = String(Base64.decode(encodedConfig, Base64.DEFAULT))

        val jsonObject = JSONObject(decryptedJson)

        // Each value is its own edit, so an error partway through leaves the earlier values
        // written. A field absent from the JSON is stored as the encryption of an empty string.
        saveEncryptedValue("ZIP_SALT", jsonObject.optStringOrEmpty("zipSalt"))
        saveEncryptedValue("PDF_SALT", jsonObject.optStringOrEmpty("pdfSalt"))
        saveEncryptedValue("R1", jsonObject.optStringOrEmpty("R1"))
        saveEncryptedValue("R2", jsonObject.optStringOrEmpty("R2"))
        saveEncryptedValue("R3", jsonObject.optStringOrEmpty("R3"))
        saveEncryptedValue("SALT_1", jsonObject.optStringOrEmpty("salt1"))
        saveEncryptedValue("SALT_2", jsonObject.optStringOrEmpty("salt2"))
        saveEncryptedValue("TELNETRO_API_KEY", jsonObject.optStringOrEmpty("telnetroApiKey"))
        saveEncryptedValue("TELNETRO_API_SECRET", jsonObject.optStringOrEmpty("telnetroApiSecret"))

        return ConfigLoading
    }

    private fun JSONObject.optStringOrEmpty(name: String): String =
        optString(name) ?: ""

    private suspend fun saveEncryptedValue(keyName: String, value: String) {
        val encryptedValue = SecureEncryptor.encrypt(value)
        // Values are stored under the hashed name, never the plain one, and keyFlow reads them
        // back through the same hashing.
        val hashedKey = SecureEncryptor.hashedKey(keyName)
        preferencesDataStore.edit {
            it[hashedKey] = encryptedValue
        }
    }

    private companion object {
        /** The names fetchMobileConfig stores its values under, before hashing. */
        val CONFIG_KEYS = listOf("ZIP_SALT", "PDF_SALT", "R1", "R2", "R3", "SALT_1", "SALT_2", "TELNETRO_API_KEY", "TELNETRO_API_SECRET")
    }
}
