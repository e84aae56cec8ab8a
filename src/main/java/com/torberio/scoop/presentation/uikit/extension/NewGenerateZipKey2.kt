/*
 * Decrypts zipSalt with SecureEncryptor.decrypt and returns that Result directly, so the caller
 * must check for success or failure.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope
import com.torberio.scoop.domain.utils.SecureEncryptor

private class NewGenerateZipKey2(private val zipSalt: String) {
  suspend operator fun invoke(scope: CoroutineScope): Result<String> {
    return SecureEncryptor.decrypt(zipSalt)
  }
}
