/*
 * Default onSuccess for callback next; an empty no-argument function object.
 */
package com.telnetro.readingsystem.base

public object NextSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
