package com.torberio.scoop.presentation.uikit.extension

import com.torberio.scoop.domain.utils.SecureEncryptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun newGenerateEpubKey(
    salt1: String,
    salt2: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    // Both callbacks run on the main thread, and each call ends with exactly one of them or
    // neither.
    CoroutineScope(Dispatchers.Main).launch {
        val decrypted1 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(salt1) }
        val decrypted2 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(salt2) }
        if (decrypted1.isSuccess && decrypted2.isSuccess) {
            try {
                // A successful null result becomes an empty string here, so it is rejected as
                // empty below.
                val value1 = decrypted1.getOrNull().orEmpty()
                val value2 = decrypted2.getOrNull().orEmpty()
                if (value1.isEmpty() || value2.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        exception(Exception("decrypted values are empty"))
                    }
                    return@launch
                }
                val keyCharacters = (value1 + value2).toCharArray()
                // The key is the first 32 characters of the combined values
                withContext(Dispatchers.Main) {
                    // copyOfRange throws if the combined text is shorter than 32 characters, and
                    // the catch reports that to exception. With two 20-character values, the key
                    // is all of value1 plus the first 12 characters of value2.
                    result(String(keyCharacters.copyOfRange(0, 32)))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { exception(e) }
            }
        } else {
            // When both fail, only salt1's error is reported.
            val t = decrypted1.exceptionOrNull() ?: decrypted2.exceptionOrNull() ?: return@launch
            withContext(Dispatchers.Main) { exception(t) }
        }
    }
}

fun newGeneratePdfKey(
    r1: String,
    pdfSalt: String,
    r2: String,
    r3: String,
    result: (String) -> Unit,
    exception: (Throwable) -> Unit
) {
    CoroutineScope(Dispatchers.Main).launch {
        val decrypted1 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r1) }
        val decryptedSalt = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(pdfSalt) }
        val decrypted2 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r2) }
        val decrypted3 = withContext(Dispatchers.IO) { SecureEncryptor.decrypt(r3) }
        // This order sets both the key's concatenation order and which failure is reported first.
        val decryptedValues = listOf(decrypted1, decryptedSalt, decrypted2, decrypted3)
        if (decryptedValues.all { it.isSuccess }) {
            try {
                val values = decryptedValues.map { it.getOrNull().orEmpty() }
                if (values.any { it.isEmpty() }) {
                    withContext(Dispatchers.Main) {
                        exception(Exception("decrypted values are empty"))
                    }
                    return@launch
                }
                val keyCharacters = values.joinToString("").toCharArray()
                // The key is the first 32 characters of the combined values
                withContext(Dispatchers.Main) {
                    // A combined length under 32 throws and goes to exception.
                    result(String(keyCharacters.copyOfRange(0, 32)))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { exception(e) }
            }
        } else {
            val t = decryptedValues.firstNotNullOfOrNull { it.exceptionOrNull() } ?: return@launch
            withContext(Dispatchers.Main) { exception(t) }
        }
    }
}
