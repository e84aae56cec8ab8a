/*
 * Default onSuccess for callback focusOnReadingPosition; an empty no-argument function.
 */
package com.telnetro.readingsystem.base

public object FocusOnReadingPositionSuccessDefault  : Function0<Unit> {
    public override fun invoke(): Unit  {
    }
}
