package com.telnetro.core.io

import com.telnetro.core.io.base.ByteRangeRequest

/**
 * Options for when requesting or fetching a resource.
 */
class ResourceRequestOptions(
    /**
     * List of accepted media type values, such as MediaType.APPLICATION_HTML.value
     */
    val accept: List<String>? = null,
    /**
     * Byte range for the resource requested.
     */
    val range: ByteRangeRequest? = null
)
