/*
 * Skips whitespace, line comments and block comments in a character buffer, then reads or peeks
 * the class of the next token. Each public method calls fill() and then skipWhitespace(), which
 * walks the buffer with indexOrFill, so more input is pulled in when a scan reaches the end.
 * skipWhitespace stores its final index in position, or -1 when input runs out. Callers treat -1,
 * or an index at or past buffer.length, as end of input.
 */
package unnamed

internal class CharArrayLexer2(source: CharSource, input: CharArray) : CharArrayLexer(source, input) {

    override fun hasNextToken(): Boolean {
        fill()
        val c = skipWhitespace() // after this, current char will be non-whitespace
        // Only a character accepted by isUnquotedChar counts as a next token. Trailing whitespace
        // or comments alone give false.
        if (c >= buffer.length || c == -1) return false
        return isUnquotedChar(buffer.chars[c])
    }

    override fun nextTokenClass(): Byte {
        fill()
        val c = skipWhitespace() // after this, current char will be non-whitespace
        if (c >= buffer.length || c == -1) return 10
        // Consumes the character. peekTokenClass differs only in leaving position on it, so a
        // following nextTokenClass re-reads the same character.
        position = c + 1
        return charToTokenClass(buffer.chars[c])
    }

    override fun expectChar(c: Char) {
        fill()
        val p = skipWhitespace() // after this, current char will be non-whitespace
        if (p >= buffer.length || p == -1) {
            // Sets position to -1, the same end-of-input marker that skipWhitespace stores, before
            // reporting the missing character.
            position = -1
            unexpectedChar(c)
        }
        val char = buffer.chars[p]
        // position moves past the character before the comparison, so it has already advanced when
        // a mismatch is reported.
        position = p + 1
        if (char != c) unexpectedChar(c)
    }

    /* Does not consume the token */
    override fun peekTokenClass(): Byte {
        fill()
        val c = skipWhitespace() // after this, current char will be non-whitespace
        if (c >= buffer.length || c == -1) return 10
        position = c
        return charToTokenClass(buffer.chars[c])
    }

    override fun skipWhitespace(): Int {
        var currentPosition = position
        outer@ while (true) {
            currentPosition = indexOrFill(currentPosition)
            if (currentPosition == -1) break@outer
            val chars = buffer.chars
            when (chars[currentPosition]) {
                ' ', '\n', '\r', '\t' -> currentPosition++
                '/' -> { // This can be a comment
                    // We need pre-check to avoid 'dangling' slash
                    if (currentPosition + 1 >= buffer.length) break@outer
                    var searchFrom = currentPosition + 2
                    when (chars[currentPosition + 1]) {
                        '*' -> {
                            // a '*' at the end of the buffer allows one more attempt before failing
                            var retried = false
                            while (true) {
                                if (currentPosition != -1) {
                                    val endIdx = buffer.indexOf("*/", searchFrom)
                                    if (endIdx != -1) {
                                        currentPosition = endIdx + 2 // end of the comment
                                        continue@outer
                                    }
                                    val length = buffer.length
                                    searchFrom = length - 1
                                    if (buffer.chars[searchFrom] != '*') {
                                        // The loaded text holds no possible terminator, so more
                                        // input is loaded. A result of -1 leads to the EOF failure
                                        // below.
                                        searchFrom = indexOrFill(length)
                                        currentPosition = searchFrom
                                        continue
                                    }
                                    // Wait for the next character that we can check
                                    if (length - searchFrom <= compactThreshold) {
                                        // searchFrom becomes 0 only when fill leaves position at 0
                                        // with a non-empty buffer. Otherwise it becomes -1, which
                                        // leads to the failure.
                                        position = searchFrom
                                        fill()
                                        searchFrom = if (position == 0 && buffer.length != 0) {
                                            0
                                        } else {
                                            -1
                                        }
                                    }
                                    // The trailing-star path allows one retry. A second pass
                                    // through it without a terminator reaches the EOF failure.
                                    if (!retried) {
                                        retried = true
                                        currentPosition = searchFrom
                                        continue
                                    }
                                }
                                position = buffer.length
                                fail("Expected end of the block comment: \"*/\", but had EOF instead")
                            }
                        }

                        '/' -> {
                            /*
                             * Line comment: skip everything until EOL or input end.
                             */
                            while (currentPosition != -1) {
                                val endIdx = buffer.indexOf('\n', searchFrom)
                                if (endIdx != -1) {
                                    // For example, a newline at index 7 resumes scanning at 8, so
                                    // the newline is consumed with the comment.
                                    currentPosition = endIdx + 1 // end of the line + EOL symbol
                                    continue@outer
                                }
                                // skip to the end
                                searchFrom = indexOrFill(buffer.length)
                                currentPosition = searchFrom
                            }
                            continue@outer
                        }

                        else -> break@outer // Ex. single /
                    }
                }

                else -> break@outer
            }
        }
        this.position = currentPosition
        return currentPosition
    }
}
