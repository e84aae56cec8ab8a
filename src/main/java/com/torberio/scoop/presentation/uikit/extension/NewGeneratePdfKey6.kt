/*
 * Builds a key by joining itemId, the three decrypt values, the salt, brandId and metaKey in a
 * fixed order, runs that string through the sha256() extension, and hands the output to the result
 * callback.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope

private class NewGeneratePdfKey6(private val itemId: Int, private val decryptR1: String, private val decryptPdfSalt: String, private val decryptR2: String, private val brandId: Int, private val decryptR3: String, private val metaKey: String, private val result: (String) -> Unit) {
  suspend operator fun invoke(scope: CoroutineScope) {
    
    // The order of parts is fixed; changing it or any single part changes the string passed to
    // sha256(), so the final key changes too.
    val combinedKey = itemId.toString() + decryptR1 + decryptPdfSalt + decryptR2 + brandId.toString() + decryptR3 + metaKey
    val hashedKey = combinedKey.sha256()
    
    result(hashedKey)
  }
}
