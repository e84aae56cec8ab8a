package com.telnetro.readingsystem.exception

/**
 * errorType falls back to "undefined" when the source supplies no type.
 */
open class TelnetroException(
    message: String?,
    val errorType: String = "undefined",
    /** The namespace from where the error originated */
    val namespace: String? = null,
    /** Stack trace of where the error occurred, if known */
    val stack: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
