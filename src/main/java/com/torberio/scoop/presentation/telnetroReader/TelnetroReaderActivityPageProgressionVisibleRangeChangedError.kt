package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Callback taking a TelnetroException; invoking it changes no state.
 */
object TelnetroReaderActivityPageProgressionVisibleRangeChangedError : (TelnetroException) -> Unit {
    override fun invoke(exception: TelnetroException) {
    }
}
