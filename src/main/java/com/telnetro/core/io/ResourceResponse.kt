package com.telnetro.core.io

import com.telnetro.core.io.base.ResourceMetadata
import java.io.InputStream

/** The answer of a ResourceProvider to one fetch: the resource's metadata and its data. */
interface ResourceResponse {
    val metadata: ResourceMetadata

    fun asBytes(): ByteArray

    fun asInputStream(): InputStream

    /** Gives up the response; its data is not read any more. */
    fun abort()
}
