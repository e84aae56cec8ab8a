/*
 * Seek error callback that ignores the exception passed to it.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.exception.TelnetroException

object NoOpSeekError : (TelnetroException) -> Unit {

    override fun invoke(error: TelnetroException) {
    }
}
