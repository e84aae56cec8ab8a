/*
 * When invoked, passes the stored Exception to the exception callback and returns nothing.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope

private class NewGeneratePdfKey7(private val exception: (Exception) -> Unit, private val e: Exception) {
  suspend operator fun invoke(scope: CoroutineScope) {
    exception(e)
  }
}
