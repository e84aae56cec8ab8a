/*
 * Default onError for callback goTo with a locator; it ignores the exception.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

public object GotoLocatorErrorDefault  : Function1<TelnetroException, Unit> {
    public override fun invoke(p1: TelnetroException): Unit  {
    }
}
