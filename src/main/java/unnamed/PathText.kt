/*
 * Path extensions that read, write and append whole texts in a charset, defaulting to
 * CharsetConstants.UTF_8. Appending is writing with only the APPEND option, which per
 * Files.newOutputStream does not create a missing file.
 */
package unnamed

import java.io.InputStreamReader
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import kotlin.math.min

fun Path.appendText(text: CharSequence, charset: Charset = CharsetConstants.UTF_8) {
    writeText(text, charset, StandardOpenOption.APPEND)
}

fun Path.readText(charset: Charset = CharsetConstants.UTF_8): String {
    return InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }
}

fun Path.writeText(text: CharSequence, charset: Charset = CharsetConstants.UTF_8, vararg options: OpenOption) {
    val os = Files.newOutputStream(this, *options)
    os.use {
        // Strings take writeTextImpl; any other CharSequence is encoded in chunks below.
        if (text is String) return@use it.writeTextImpl(text, charset)

        val encoder = charset.newReplaceEncoder()
        val charBuffer = if (text is CharBuffer) text.asReadOnlyBuffer() else CharBuffer.wrap(text)
        // Buffer size is capped at DEFAULT_BUFFER_SIZE chars, so long texts are written across
        // several passes.
        val bufSize = min(text.length, DEFAULT_BUFFER_SIZE)
        val buffer = byteBufferForEncoding(bufSize, encoder)

        while (charBuffer.hasRemaining()) {
            // Each pass encodes what fits, writes those bytes, and clears the buffer for the next
            // pass.
            check(!encoder.encode(charBuffer, buffer, /*endOfInput=*/ true).isError)
            it.write(buffer.array(), 0, buffer.position())
            buffer.clear()
        }
    }
}
