package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Callback taking a TelnetroException; invoking it changes no state.
 */
object TelnetroReaderActivityContentPositionTimelineCompleted : (TelnetroException) -> Unit {
    override fun invoke(exception: TelnetroException) {
    }
}
