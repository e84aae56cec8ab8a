/*
 * Navigation error callback that discards the exception it receives.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.exception.TelnetroException

object NoOpGoToError : (TelnetroException) -> Unit {
    override fun invoke(exception: TelnetroException) {
    }
}
