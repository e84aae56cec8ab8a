/*
 * Default onSuccess for callback goTo with a navigation item only; it does nothing.
 */
package com.telnetro.readingsystem.base

public object GotoNavigationItemSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
