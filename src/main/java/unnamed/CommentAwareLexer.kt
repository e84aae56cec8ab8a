package unnamed

class CommentAwareLexer(source: String) : BaseLexer(source) {
    override fun skipWhitespaceAndComments(): Int {
        var position = position
        // A position of -1 is returned unchanged, and every caller treats it as end of input.
        if (position == -1) return position

        while (position < source.length) {
            val char = source[position]
            if (char == ' ' || char == '\n' || char == '\r' || char == '\t') {
                position++
            } else if (char == '/' && position + 1 < source.length) {
                val nextChar = source[position + 1]
                if (nextChar == '*') {
                    // Skip block comment
                    val end = source.indexOf("*/", position + 2)
                    if (end == -1) {
                        // The position is moved to the end of the source before the
                        // unterminated-comment error is reported.
                        this.position = source.length
                        fail("Expected end of the block comment: \"*/\", but had EOF instead")
                    }
                    position = end + 2
                } else if (nextChar == '/') {
                    // Skip line comment
                    val end = source.indexOf('\n', position + 2)
                    // Stops on the newline itself rather than after it, so the next pass consumes
                    // it as whitespace.
                    position = if (end == -1) source.length else end
                } else {
                    // A `/` followed by anything other than `*` or `/` is a significant character,
                    // so scanning stops on it; a `/` as the last character falls to the outer else
                    // branch.
                    break
                }
            } else {
                break
            }
        }
        // The local copy is written back once, so `position` always ends on the first significant
        // character or at the end.
        this.position = position
        return position
    }

    override fun isNextWhitespace(): Boolean {
        val nextIndex = skipWhitespaceAndComments()
        return nextIndex < source.length && nextIndex != -1 && JsonExceptions.isWhitespace(source[nextIndex])
    }

    override fun peekTokenClass(): Byte {
        val nextChar = skipWhitespaceAndComments()
        return if (nextChar < source.length && nextChar != -1) {
            position = nextChar
            // Leaves `position` on the token character, so a later `nextTokenClass` or `expect`
            // reads the same character.
            TokenClassifier.charToTokenClass(source[nextChar])
        } else {
            // End of input
            10
        }
    }

    override fun nextTokenClass(): Byte {
        val nextChar = skipWhitespaceAndComments()
        return if (nextChar < source.length && nextChar != -1) {
            // Consumes the character by moving one past it.
            position = nextChar + 1
            TokenClassifier.charToTokenClass(source[nextChar])
        } else {
            // End of input
            10
        }
    }

    override fun expect(expected: Char) {
        var nextIndex = skipWhitespaceAndComments()
        if (nextIndex >= source.length || nextIndex == -1) {
            // Sets the position to -1 before reporting that the expected character was not found
            // at end of input.
            position = -1
            failExpected(expected)
        }
        // Post-increment reads the character and then points past it; the position is saved before
        // the comparison, so a mismatch is reported after the consumed character.
        val char = source[nextIndex++]
        this.position = nextIndex
        if (char != expected) {
            failExpected(expected)
        }
    }
}
