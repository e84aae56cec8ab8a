package com.telnetro.core.io

import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Exception thrown when a resource is temporarily unavailable.
 */
class ResourceTemporarilyUnavailableException(val url: String, errorMessage: String? = null) :
    TelnetroException(errorMessage ?: "Resource: $url is temporarily unavailable")
