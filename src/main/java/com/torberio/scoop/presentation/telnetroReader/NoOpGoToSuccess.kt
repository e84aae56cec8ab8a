/*
 * Navigation success callback that does nothing when invoked.
 */
package com.torberio.scoop.presentation.telnetroReader

object NoOpGoToSuccess : () -> Unit {
    override fun invoke() {
    }
}
