/*
 * Encrypts strings with an AES-GCM key kept in the Android Keystore and passes the result through
 * a native scrambling step, so stored values are text that only decrypt can turn back. Both
 * encrypt and decrypt get the key through getOrCreateAesKey, which creates it on first use. The
 * encrypted form is the 12-byte IV followed by cipher text and tag, Base64-encoded and then
 * scrambled, and decrypt undoes these steps in reverse order. hashedKey derives preference names
 * from raw names, and the two clear methods delete keystore entries: either every alias or only
 * the two older ones.
 */
package com.torberio.scoop.domain.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.security.KeyStore
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.Analytics

object SecureEncryptor {

    private const val ANDROID_KEYSTORE = "AndroidKeyStore"

    /**
     * decrypt reads the IV back from the first 12 bytes of the decoded payload, so this must match
     * the IV length the cipher generates in encrypt.
     */
    private const val IV_SIZE         = 12   // Bytes - Standard for GCM
    /**
     * A 128-bit tag adds 16 bytes to every cipher text.
     */
    private const val GCM_TAG_LENGTH  = 128  // Bits
    private const val TRANSFORMATION  = "AES/GCM/NoPadding"

    // Version your alias to ensure a clean migration
    const val NEW_KEY_CONFIG_ALIAS = "secure_key_v3"
    /**
     * The two older aliases are used only by clearKeystoreAlias, which deletes them; no method
     * here encrypts or decrypts with them.
     */
    const val OLD_KEY_V2_CONFIG_ALIAS = "secure_key_v2"
    const val OLD_KEY_V1_CONFIG_ALIAS = "secure_key_v1"

    // Native scrambling implemented in libscoop
    @JvmStatic
    external fun nativeScramble(scrambled: String): String
    @JvmStatic
    external fun nativeUnscramble(scrambled: String): String
    /**
     * The native library is loaded on first access to the object; if loading fails, the object
     * cannot be initialised and none of its methods can be used.
     */
    init {
        System.loadLibrary("scoop")
    }

    /**
     * Synchronized so the check for the alias and the key generation run on one thread at a time,
     * and only one key is generated for the alias.
     */
    @Synchronized
    fun getOrCreateAesKey(): SecretKey {
        // load(null) must run before the AndroidKeyStore can be queried.
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }

        // 1. Always generate the "Compatibility Alias" if it doesn't exist yet.
        if (!keyStore.containsAlias(NEW_KEY_CONFIG_ALIAS)) {
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEYSTORE
            ).apply {
                // The 256-bit spec is tried first. If init or generateKey throws, a 128-bit key is
                // generated under the same alias, so the alias may hold either size; an exception
                // from the fallback reaches the caller.
                try {
                    val compatSpec = KeyGenParameterSpec.Builder(
                        NEW_KEY_CONFIG_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        // Use NoPadding for GCM consistency
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setUserAuthenticationRequired(false)
                        .setKeySize(256)
                        .build()
                    init(compatSpec)
                    generateKey()
                    Timber.tag("KeyStoreManager").i("SUCCESS: Generated standard AES-256 key.")
                } catch (e: Exception) {
                    Timber.tag("KeyStoreManager").e(e, "Standard AES-256 key generation failed. Falling back.")
                    val fallbackSpec = KeyGenParameterSpec.Builder(
                        NEW_KEY_CONFIG_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setUserAuthenticationRequired(false)
                        .setKeySize(128)
                        .build()
                    init(fallbackSpec)
                    generateKey()
                    Timber.tag("KeyStoreManager").i("SUCCESS: Generated fallback AES-128 key.")
                }
            }

        }

        // 2. Return the current working key.
        Timber.tag("KeyStoreManager")
            .d("Successfully loaded Keystore alias: '$NEW_KEY_CONFIG_ALIAS'")
        // The cast expects a secret key under the alias; because no user authentication is
        // required, the key is used without any prompt.
        return keyStore.getKey(NEW_KEY_CONFIG_ALIAS, null) as SecretKey
    }

    /**
     * Deletes every alias in this app's keystore, including the current one, so the next
     * getOrCreateAesKey generates a new key and values encrypted before can no longer be
     * decrypted. Failures are logged and reported, not thrown.
     */
    fun clearAllKeyStore() {
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null)
            val aliases = keyStore.aliases()
            // toList copies the enumeration first, so entries are not deleted while the keystore's
            // own enumeration is being walked.
            aliases.toList().forEach { alias ->
                keyStore.deleteEntry(alias)
            }
        } catch (e: Exception) {
            Analytics.logMessageEvent("Security", "Failed to delete Keystore alias. $e")
            Timber.tag("MigrationManager").d("Failed to delete Keystore alias. $e")
        }
    }
    /**
     * Deletes only the v1 and v2 aliases, each only if present, and leaves the current key
     * untouched; errors are logged, not thrown.
     */
    fun clearKeystoreAlias() {
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore.load(null) // Always load before operating
            if (keyStore.containsAlias(OLD_KEY_V1_CONFIG_ALIAS)) {
                keyStore.deleteEntry(OLD_KEY_V1_CONFIG_ALIAS)
            }
            if (keyStore.containsAlias(OLD_KEY_V2_CONFIG_ALIAS)) {
                keyStore.deleteEntry(OLD_KEY_V2_CONFIG_ALIAS)
            }
        } catch (e: Exception) {
            Analytics.logMessageEvent("Security", "Failed to delete Keystore alias. $e")
            Timber.tag("MigrationManager").d("Failed to delete Keystore alias. $e")
        }
    }

    /**
     * Any exception, such as a payload shorter than 12 bytes or a tag that fails to verify because
     * the data or the key changed, becomes Result.failure instead of propagating.
     */
    suspend fun decrypt(
        scrambledValue: String,
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val unobfuscated = nativeUnscramble(scrambledValue)
            // The payload is the IV followed by the GCM cipher text
            val combined = Base64.decode(unobfuscated, Base64.NO_WRAP)
            // For example, a 33-byte payload gives IV bytes 0 to 11 and 21 bytes of cipher text
            // plus tag.
            val iv = combined.copyOfRange(0, IV_SIZE)
            val encryptedBytes = combined.copyOfRange(IV_SIZE, combined.size)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateAesKey(), GCMParameterSpec(GCM_TAG_LENGTH, iv))
            Result.success(String(cipher.doFinal(encryptedBytes), Charsets.UTF_8))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Runs on the calling thread and throws on failure, unlike decrypt.
     */
    fun encrypt(
        value: String
    ): String {
        val key = getOrCreateAesKey()

        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed in, so the cipher makes a new one for each call; it is read back on the
        // next line and stored with the output.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val iv = cipher.iv
        val plainBytes = value.toByteArray(Charsets.UTF_8)
        val encryptedBytes = try {
            cipher.doFinal(plainBytes)
        } finally {
            plainBytes.fill(0) // Wipe the plaintext from this Byte Array immediately
        }
        // For example, a 5-byte plaintext gives 5 bytes of cipher text plus a 16-byte tag, so
        // combined is 12 + 21 = 33 bytes, which Base64-encodes to 44 characters before scrambling.
        val combined = iv + encryptedBytes

        // Wipe the encryptedBytes after Base64 encoding
        val encryptString = Base64.encodeToString(combined, Base64.NO_WRAP)
        // The arrays are zeroed only after encoding, because encodeToString reads combined; the
        // returned string itself is not wiped.
        encryptedBytes.fill(0)
        iv.fill(0)
        combined.fill(0)
        val scrambledBase64 = encryptString

        // Scramble the Base64 result natively
        return nativeScramble(scrambledBase64)
    }

    // Convenience function to retrieve the key string using the hashed name
    fun hashedKey(rawKey: String): Preferences.Key<String> {
        // SHA-256 gives 32 bytes, formatted as 64 lowercase hex characters; the first 32
        // characters kept as the name cover the first 16 bytes. The same raw key always gives the
        // same name.
        val digest = MessageDigest.getInstance("SHA-256")
        // Hash the raw key to build the preference name
        val hash = digest.digest(rawKey.toByteArray(Charsets.UTF_8))
        val hashString = hash.joinToString("") { "%02x".format(it) }

        // This is the name you will save the encrypted Base64 string under
        return stringPreferencesKey(hashString.take(32)) // Use 32 chars for a manageable key name
    }

    const val SECRET_KEY_PREVIEW = "YzSRk4nBTsnbQ377WfrRl4GeJaErG1Gt"
    const val SECRET_KEY_META_KEY =  "Z3FezEBukHFOJbYIHrpcR2c"
    const val SECRET_KEY = "WjBKhCDGFznnX2QyRTttxHJKIgHdDwXlP87LYG=="
    const val SECRET_KEY_URL = "b3IKdkslowP2scVwikeMnQ"
}
