/*
 * Default onError for callback goTo with a locator and options; it discards the exception.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

public object GotoLocatorOptionsErrorDefault  : Function1<TelnetroException, Unit> {
    public override fun invoke(p1: TelnetroException): Unit  {
    }
}
