package com.telnetro.core.io

/** Random read access to the bytes of a publication file. */
interface RandomAccessDataSource {
    /** The total size in bytes. */
    val size: Long

    /** The bytes from [startOffset] (inclusive) to [endOffset] (exclusive). */
    fun fetchChunk(startOffset: Long, endOffset: Long): ByteArray
}
