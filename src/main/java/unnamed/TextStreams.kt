/*
 * Text I/O extensions over Reader, BufferedReader and URL. copyTo moves chars through a buffer,
 * readText builds on copyTo, and readLines builds on forEachLine. Line reading wraps the reader in
 * a buffered one and closes it when done.
 */
package unnamed

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.net.URL

fun Reader.copyTo(writer: Writer, bufferSize: Int = 8192): Long {
    // Reads until read returns −1 and returns the total number of chars copied; neither the reader
    // nor the writer is closed here.
    val buffer = CharArray(bufferSize)
    var charsCopied = 0L
    var chars = this@copyTo.read(buffer)
    while (chars >= 0) {
        writer.write(buffer, 0, chars)
        charsCopied += chars
        chars = this@copyTo.read(buffer)
    }
    return charsCopied
}
fun Reader.forEachLine(action: (String) -> Unit) {
    this@forEachLine.buffered().useLines { it.forEach(action) }
}
fun BufferedReader.lineSequence(): Sequence<String> {
    // constrainOnce makes the sequence throw if it is iterated a second time.
    return LinesSequence(this@lineSequence).constrainOnce()
}
fun URL.readBytes(): ByteArray {
    return this@readBytes.openStream().use { it.readBytes() }
}
fun Reader.readLines(): List<String> {
    val result = arrayListOf<String>()
    this@readLines.forEachLine(result::add)
    return result
}
fun Reader.readText(): String {
    val buffer = StringWriter()
    this@readText.copyTo(buffer)
    return buffer.toString()
}
inline fun <T> Reader.useLines(block: (Sequence<String>) -> T): T {
    // The reader is closed when block returns or throws, so the sequence must be consumed inside
    // block.
    this@useLines.buffered().use { return block(it.lineSequence()) }
}
