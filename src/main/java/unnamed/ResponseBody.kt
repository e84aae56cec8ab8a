/*
 * Models an HTTP response body as an abstract byte source with an optional media type and length,
 * closed through Closeable. Subclasses supply contentType, contentLength and source, while
 * string() and close() build on source(). ResponseCharStreamReader decodes a source lazily into
 * characters, honouring a byte order mark. The companion wraps byte arrays, ByteStrings, strings
 * and existing sources in BufferedResponseBody, and its deprecated create overloads forward to
 * those extensions.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.internal.chooseCharset
import okhttp3.internal.charsetOrUtf8
import okhttp3.internal.closeQuietly
import okhttp3.internal.readBomAsCharset
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

abstract class ResponseBody : Closeable {
  private var reader: ResponseCharStreamReader? = null

  abstract fun contentType(): MediaType?

  /** Returns the number of bytes in this body, or -1 if that count isn't known. */
  abstract fun contentLength(): Long

  /** Returns the body as a stream. */
  abstract fun source(): BufferedSource

  /**
   * Returns the body as a string decoded with the charset of its content type, or UTF-8 if there
   * is none; a byte order mark takes precedence. The source is closed afterwards.
   */
  fun string(): String = source().use { source ->
    val charset = source.readBomAsCharset(contentType().charsetOrUtf8())
    // The byte order mark has been consumed by the check above, so it does not appear in the
    // returned text.
    source.readString(charset)
  }

  override fun close() {
    source().closeQuietly()
  }

  class ResponseCharStreamReader(
    private val source: BufferedSource,
    private val charset: Charset
  ) : Reader() {
    private var closed: Boolean = false
    private var streamReader: InputStreamReader? = null

    @Throws(IOException::class)
    override fun read(cbuf: CharArray, off: Int, len: Int): Int {
      if (closed) throw IOException("Stream closed")
      // The InputStreamReader is built on the first read, so the byte order mark is checked only
      // then and the same decoder is reused afterwards; once closed, every read throws.
      val streamReader = streamReader
        ?: InputStreamReader(source.inputStream(), source.readBomAsCharset(charset)).also {
          streamReader = it
        }
      return streamReader.read(cbuf, off, len)
    }

    @Throws(IOException::class)
    override fun close() {
      closed = true
      // If no read ever happened there is no stream reader, so the underlying source is closed
      // directly.
      streamReader?.close()
        ?: source.close()
    }
  }

  companion object {
    /**
     * A shared zero-length body with no content type.
     */
    @JvmField val EMPTY: ResponseBody = ByteString.EMPTY.toResponseBody()

    @JvmStatic
    @JvmName("create")
    fun ByteArray.toResponseBody(
      contentType: MediaType? = null
    ): ResponseBody {
      val buffer = Buffer().write(this)
      return BufferedResponseBody(contentType, this.size.toLong(), buffer)
    }

    @JvmStatic
    @JvmName("create")
    fun ByteString.toResponseBody(
      contentType: MediaType? = null
    ): ResponseBody {
      val buffer = Buffer().write(this)
      return BufferedResponseBody(contentType, this.size.toLong(), buffer)
    }

    @JvmStatic
    @JvmName("create")
    fun String.toResponseBody(
      contentType: MediaType? = null
    ): ResponseBody {
      // chooseCharset returns the charset to encode with and the media type to store, which can
      // differ from the one passed in; the length is the encoded byte count, so "é" in UTF-8 gives
      // 2, not 1.
      val (charset, finalContentType) = contentType.chooseCharset()
      val buffer = Buffer().writeString(this, charset)
      return BufferedResponseBody(finalContentType, buffer.size, buffer)
    }

    @JvmStatic
    @JvmName("create")
    @Suppress("NAME_SHADOWING")
    fun BufferedSource.toResponseBody(
      contentType: MediaType? = null,
      contentLength: Long = -1L
    ): ResponseBody = BufferedResponseBody(contentType, contentLength, this)

    @JvmStatic
    @Deprecated(message = "Moved to an extension function")
    fun create(
      contentType: MediaType?,
      content: String
    ): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    @Deprecated(message = "Moved to an extension function")
    fun create(
      contentType: MediaType?,
      content: ByteArray
    ): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    @Deprecated(message = "Moved to an extension function")
    fun create(
      contentType: MediaType?,
      content: ByteString
    ): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    @Deprecated(message = "Moved to an extension function")
    fun create(
      contentType: MediaType?,
      contentLength: Long,
      content: BufferedSource
    ): ResponseBody = content.toResponseBody(contentType, contentLength)
  }
}
