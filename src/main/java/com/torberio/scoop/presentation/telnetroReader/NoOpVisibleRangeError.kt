/*
 * Visible-range error callback that ignores the exception passed to it.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.exception.TelnetroException

object NoOpVisibleRangeError : (TelnetroException) -> Unit {

    override fun invoke(exception: TelnetroException) {
    }
}
