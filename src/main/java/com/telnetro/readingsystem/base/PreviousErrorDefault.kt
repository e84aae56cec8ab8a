/*
 * Default onError for callback previous; it ignores the exception it is given.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

public object PreviousErrorDefault  : Function1<TelnetroException, Unit> {
    public override fun invoke(p1: TelnetroException): Unit  {
    }
}
