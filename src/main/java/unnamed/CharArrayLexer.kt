/*
 * Tokenizes JSON held in one pooled array of 16384 chars, wrapped in a LexerBuffer, and keeps the
 * read cursor in position. Each scanning method first calls compact. It then walks the array
 * through indexOrFill, which gives back the index while it lies inside the buffer and -1 once
 * input runs out; that -1 is then stored in position. consumeString scans quickly for the closing
 * quote and hands off to consumeStringSlow on an escape or a missing quote. appendSegment copies
 * raw spans into builder for that path, and the array returns to the pool only through
 * recycleBuffer.
 */
package unnamed

internal open class CharArrayLexer(reader: JsonCharReader, private val source: CharArray = CharArrayPool.borrow(16384)) :
    JsonExceptions() {
    /**
     * compact does nothing while more than this many chars remain after position; e.g. with length
     * 1000 and position 500, 500 remain and it returns at once.
     */
    protected val compactThreshold = 128

    final override val bufferText: CharSequence
        get() = buffer

    protected val buffer = LexerBuffer(source)

    init {
        // Only an empty buffer is accepted here
        if (buffer.length != 0) throw NullPointerException()
        position = 0
    }

    fun recycleBuffer() {
        // Only arrays of the 16384 size borrowed by the default argument pass this check; a
        // caller-supplied array of another size fails with IllegalArgumentException and is not
        // released.
        require(source.size == 16384) { "Inconsistent internal invariant: unexpected array size ${source.size}" }
        CharArrayPool.release(source)
    }

    final override fun consumeString(): String {
        // expectChar skips leading whitespace and consumes the opening quote, so position then
        // points at the first char of the body; e.g. for two spaces then "ab" at position 0,
        // position becomes 3, the closing quote is found at 5, the result is ab and position ends
        // at 6.
        expectChar('"')
        val currentPosition = position
        var closingQuotePosition = -1
        val buffer = buffer
        val end = buffer.length
        val array = buffer.chars
        for (i in currentPosition until end) {
            val ch = array[i]
            if (ch == '"') {
                closingQuotePosition = i
                break
            }
        }
        // With no closing quote in the buffer, indexOrFill decides the outcome: a non-negative
        // index sends the rest to the slow path, and -1 reports failure code 1.
        if (closingQuotePosition == -1) {
            val next = indexOrFill(currentPosition)
            if (next != -1) return consumeStringSlow(buffer, position, next)
            fail(1)
        }
        // The plain substring is only valid without escapes, so the first backslash before the
        // closing quote hands over to the slow path from that index.
        for (i in currentPosition until closingQuotePosition) {
            if (array[i] == '\\') {
                return consumeStringSlow(buffer, position, i)
            }
        }
        position = closingQuotePosition + 1
        val wholeString = array.concatToString(currentPosition, (closingQuotePosition).coerceAtMost(buffer.length))
        return wholeString
    }

    final override fun consumeKeywordOrNull(keyword: String, lenientBoolean: Boolean): String? {
        // Always returns null; neither argument is read.
        return null
    }

    final override fun substringAt(start: Int, end: Int): String {
        // end is clamped to buffer.length, so a span reaching past the data stops at its last
        // char.
        return buffer.chars.concatToString(start, end.coerceAtMost(buffer.length))
    }

    override fun skipWhitespace(): Int {
        var current = position
        while (true) {
            // Ends with position on the first non-whitespace char, or -1 when input runs out, and
            // returns that same value.
            current = indexOrFill(current)
            if (current == -1) break
            when (buffer.chars[current]) {
                ' ', '\n', '\r', '\t' -> {
                    ++current; continue
                }
                else -> break
            }
        }
        position = current
        return current
    }

    override fun hasNextToken(): Boolean {
        compact()
        var current = position
        while (true) {
            current = indexOrFill(current)
            if (current == -1) {
                position = current
                return false
            }
            when (buffer.chars[current]) {
                ' ', '\n', '\r', '\t' -> ++current
                else -> return isValidValueStart(buffer.chars[current]).also {
                    // The char is checked but not consumed: position is left on it.
                    this@CharArrayLexer.position = current
                }
            }
        }
    }

    override fun peekTokenClass(): Byte {
        compact()
        var current = position
        while (true) {
            current = indexOrFill(current)
            if (current == -1) {
                position = current
                // no more input
                return 10
            }
            // Unlike hasNextToken, this consumes the char: position ends one past the char whose
            // class is returned.
            @Suppress("INACCESSIBLE_TYPE")
            val tc = TokenClass.charToTokenClass(buffer.chars[current++])
            // token class 3 is skipped
            if (tc != 3.toByte()) {
                position = current
                return tc
            }
        }
    }

    final override fun indexOrFill(current: Int): Int {
        // An index inside the buffer is returned unchanged. Past the end, the cursor is saved and
        // compact runs; 0 comes back only if compaction left position at 0 with a non-empty
        // buffer, otherwise -1.
        if (current < buffer.length) return current
        position = current
        compact()
        return if (position != 0 || buffer.length == 0) -1 else 0
    }

    override fun expectChar(expected: Char) {
        compact()
        val buffer = buffer
        var current = position
        while (true) {
            current = indexOrFill(current)
            if (current == -1) {
                position = current
                fail(expected)
            }
            val char = buffer.chars[current++]
            when (char) {
                ' ', '\n', '\r', '\t' -> continue
                else -> {
                    // position moves past the char before the comparison, so on a mismatch the
                    // failure is raised with the cursor already past the wrong char.
                    position = current
                    if (char != expected) fail(expected)
                    return
                }
            }
        }
    }

    final override fun compact() {
        val from = position
        val remainingLength = buffer.length - from
        if (remainingLength > compactThreshold) return

        val array = buffer.chars
        // Moves the unread tail to the front of the array; e.g. 40 chars remaining from position
        // 960 are copied to indices 0 to 39.
        if (remainingLength != 0) array.copyInto(array, 0, from, from + remainingLength)
        // The buffer is never refilled, so anything short of a full buffer is rejected
        if (remainingLength != buffer.length) throw NullPointerException()
        position = 0
    }

    final override fun appendSegment(lastStringPosition: Int, currentPosition: Int) {
        // Appends the half-open range from lastStringPosition up to currentPosition; e.g. 4 and 9
        // copy five chars.
        builder.append(buffer.chars, lastStringPosition, currentPosition - lastStringPosition)
    }
}
