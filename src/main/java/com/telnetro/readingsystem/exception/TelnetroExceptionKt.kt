/*
 * Converts any throwable or native bridge error response into a TelnetroException, so callers
 * handle one exception type that carries an error type, namespace and stack text.
 */
@file:JvmName("TelnetroExceptionKt")

package com.telnetro.readingsystem.exception

import com.telnetro.nativebridge.message.NativeBridgeErrorResponse

fun Throwable.toTelnetroException(): TelnetroException {
    // An existing TelnetroException passes through unchanged, so repeated conversion never nests
    // wrappers.
    return when (this) {
        is TelnetroException -> this
        else -> TelnetroException(message = this.message, stack = this.stackTrace.joinToString("\n"), cause = this)
    }
}

fun NativeBridgeErrorResponse.toTelnetroException(): TelnetroException {
    // Message, namespace and stack text come from the bridge response, and no cause is attached,
    // so the only record of where the native failure happened is the stack string.
    return TelnetroException(message = this.message, errorType = errorType, namespace = this.namespace, stack = this.stack)
}
