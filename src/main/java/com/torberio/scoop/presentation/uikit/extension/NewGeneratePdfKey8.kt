/*
 * When invoked, passes the stored Throwable to the exception callback and returns nothing.
 */
package com.torberio.scoop.presentation.uikit.extension

import kotlinx.coroutines.CoroutineScope

private class NewGeneratePdfKey8(private val exception: (Throwable) -> Unit, private val t: Throwable) {
  suspend operator fun invoke(scope: CoroutineScope) {
    exception(t)
  }
}
