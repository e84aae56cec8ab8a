/*
 * Default onSuccess for callback goTo with a locator and options; it does nothing.
 */
package com.telnetro.readingsystem.base

public object GotoLocatorOptionsSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
