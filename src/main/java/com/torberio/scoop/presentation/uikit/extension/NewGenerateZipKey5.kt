/*
 * Reports a failure by passing a new Exception with a fixed message to the exception callback.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope

private class NewGenerateZipKey5(private val exception: (Exception) -> Unit) {
  suspend operator fun invoke(scope: CoroutineScope) {
    exception(Exception("decrypted values are empty"))
  }
}
