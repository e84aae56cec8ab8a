/*
 * Default onSuccess for callback goTo with a locator only; it does nothing.
 */
package com.telnetro.readingsystem.base

public object GotoLocatorSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
