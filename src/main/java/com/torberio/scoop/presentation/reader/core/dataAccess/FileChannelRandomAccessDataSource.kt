package com.torberio.scoop.presentation.reader.core.dataAccess

import android.os.ParcelFileDescriptor
import com.telnetro.core.io.RandomAccessDataSource
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Reads byte ranges from an open file descriptor; the channel below reads through that descriptor,
 * so it works only while parcelFileDescriptor stays open.
 */
class FileChannelRandomAccessDataSource(
    private val parcelFileDescriptor: ParcelFileDescriptor,
) : RandomAccessDataSource {
    private val fileChannel: FileChannel = FileInputStream(parcelFileDescriptor.fileDescriptor).channel

    /**
     * Returns the size (in bytes) of the source resource.
     *
     * @return The size of the source resource in bytes.
     */
    override val size: Long
        get() = parcelFileDescriptor.statSize

    /**
     * Fetches a range of bytes from the random access resource.
     *
     * @param startOffset The start offset of the range to fetch. Inclusive.
     * @param endOffset The end offset, exclusive, of the range to fetch. Exclusive
     * @return a byte array containing the bytes in the specified range.
     */
    override fun fetchChunk(startOffset: Long, endOffset: Long): ByteArray {
        // The chunk length is endOffset - startOffset and must fit in an Int; for example, 100 to
        // 164 allocates 64 bytes.
        val buffer = ByteBuffer.allocate((endOffset - startOffset).toInt())
        // A positional read does not move the channel's own position, so reads of separate chunks
        // do not shift each other.
        fileChannel.read(buffer, startOffset)
        return buffer.array()
    }
}
