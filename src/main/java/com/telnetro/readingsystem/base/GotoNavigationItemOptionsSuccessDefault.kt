/*
 * Default onSuccess for callback goTo with a navigation item and options; it does nothing.
 */
package com.telnetro.readingsystem.base

public object GotoNavigationItemOptionsSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
