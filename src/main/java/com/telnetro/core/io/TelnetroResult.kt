/*
 * Wraps an outcome as either a value or a TelnetroException; callers read the value with getOrNull
 * or chain onError and onSuccess handlers.
 */
package com.telnetro.core.io

import com.telnetro.readingsystem.exception.TelnetroException

sealed class TelnetroResult<out T> {
    data class Success<out T>(val data: T) : TelnetroResult<T>()
    data class Error(val exception: TelnetroException) : TelnetroResult<Nothing>()

    fun getOrNull(): T? {
        return (this as? Success)?.data
    }

    /**
     * Returns the same instance, so the handlers can be chained.
     */
    fun onError(action: (TelnetroException) -> Unit): TelnetroResult<T> {
        if (this is Error) {
            action(exception)
        }
        return this
    }

    fun onSuccess(action: (T) -> Unit): TelnetroResult<T> {
        if (this is Success) {
            action(data)
        }
        return this
    }
}
