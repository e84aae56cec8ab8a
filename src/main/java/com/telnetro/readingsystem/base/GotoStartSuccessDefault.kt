/*
 * Default onSuccess for callback goToStart; an empty no-argument function object.
 */
package com.telnetro.readingsystem.base

public object GotoStartSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
