/*
 * Default onError for callback focusOnReadingPosition; it does nothing with the exception.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

public object FocusOnReadingPositionErrorDefault  : Function1<TelnetroException, Unit> {
    public override fun invoke(p1: TelnetroException): Unit  {
    }
}
