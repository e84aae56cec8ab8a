/*
 * Passes the combined key string to the result callback exactly as given, with no further
 * processing.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope

private class NewGenerateZipKey6(private val result: (String) -> Unit, private val combinedKey: String) {
  suspend operator fun invoke(scope: CoroutineScope) {
    result(combinedKey)
  }
}
