/*
 * Copies input streams into output streams, iterates buffered streams byte by byte and reads whole
 * streams into byte arrays. Both readBytes overloads are built on copyTo.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads until read returns -1 and returns the total byte count. Neither stream is closed or
 * flushed here.
 */
public fun InputStream.copyTo(
  out: OutputStream,
  bufferSize: Int = DEFAULT_BUFFER_SIZE,
): Long {
  var bytesCopied: Long = 0
  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bytesCopied += bytes
    bytes = read(buffer)
  }
  return bytesCopied
}

public operator fun BufferedInputStream.iterator(): ByteIterator =
  object : ByteIterator() {
    private var nextByte = -1

    private var nextPrepared = false

    private var finished = false

    override fun hasNext(): Boolean {
      if (!nextPrepared) calculateNext()
      return !finished
    }

    override fun nextByte(): Byte {
      if (!nextPrepared) calculateNext()
      if (finished) throw NoSuchElementException()
      nextPrepared = false
      return nextByte.toByte()
    }

    // Reads one byte ahead, so hasNext never consumes input. read returns 0..255, so 200 becomes
    // byte -56, and -1 ends the iteration.
    private fun calculateNext() {
      nextByte = read()
      if (nextByte == -1) finished = true
      nextPrepared = true
    }
  }

public fun InputStream.readBytes(estimatedSize: Int = DEFAULT_BUFFER_SIZE): ByteArray {
  // Starting capacity is the larger of the estimate and available(), so an estimate of 8192 with
  // 20000 bytes available starts at 20000.
  val buffer = ByteArrayOutputStream(maxOf(estimatedSize, this.available()))
  copyTo(buffer)
  return buffer.toByteArray()
}

public fun InputStream.readBytes(): ByteArray {
  val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
  copyTo(buffer)
  return buffer.toByteArray()
}
