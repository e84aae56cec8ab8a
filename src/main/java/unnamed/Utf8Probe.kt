package unnamed

import java.io.EOFException

// Returns false as soon as a control character that is not whitespace is read.
fun isProbablyUtf8(source: SourceBuffer, limit: Long = Long.MAX_VALUE): Boolean {
    try {
        val peek = source.peek()
        var i = 0L
        // Checks at most limit code points. An empty source returns true.
        while (i < limit && !peek.exhausted()) {
            val next = i + 1
            val codePoint = peek.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
            i = next
        }
        return true
    } catch (e: EOFException) {
        // Running out of input partway through a read counts as not UTF-8.
        return false
    }
}
