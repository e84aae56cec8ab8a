/*
 * Decrypts r1 with SecureEncryptor.decrypt and returns that Result directly, so the caller must
 * check for success or failure.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope
import com.torberio.scoop.domain.utils.SecureEncryptor

private class NewGenerateZipKey1(private val r1: String) {
  suspend operator fun invoke(scope: CoroutineScope): Result<String> {
    return SecureEncryptor.decrypt(r1)
  }
}
