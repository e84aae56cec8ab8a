/*
 * Default onError for callback next; it ignores the exception it is given.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.exception.TelnetroException

public object NextErrorDefault  : Function1<TelnetroException, Unit> {
    public override fun invoke(p1: TelnetroException): Unit  {
    }
}
