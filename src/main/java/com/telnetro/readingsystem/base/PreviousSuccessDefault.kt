/*
 * Default onSuccess for callback previous; an empty no-argument function object.
 */
package com.telnetro.readingsystem.base

public object PreviousSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
