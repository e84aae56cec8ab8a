package com.telnetro.core.io

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Exception thrown when range requests are not supported for a resource.
 */
class RangeRequestNotSupportedException(
    /**
     * The URL of the resource for which range requests are not supported.
     */
    val url: String,
    errorMessage: String? = null
) :
    TelnetroException(
        errorMessage
            ?: "Range request is not supported for this resource: $url"
    )
