/*
 * Default onSuccess for callback scrollBy; it ignores the Boolean result passed in.
 */
package com.telnetro.readingsystem.base

public object ScrollBySuccessDefault  : Function1<Boolean, Unit> {
    public override fun invoke(p1: Boolean): Unit  {
    }
}
