/*
 * Picks how a JSON stream is laid out and returns an iterator that deserializes one element per
 * step. ARRAY_WRAPPED requires token 8 next and fails otherwise. AUTO_DETECT chooses by peeking at
 * that token. In both wrapped cases the token is consumed before the iterator is built.
 */
package unnamed

internal fun <T> JsonIterator(
    mode: JsonFormatMode,
    json: Json,
    lexer: CharArrayLexer,
    deserializer: DeserializationStrategy<T>
): Iterator<T> {
    val resolvedMode = when (mode) {
        JsonFormatMode.WHITESPACE_SEPARATED -> JsonFormatMode.WHITESPACE_SEPARATED
        JsonFormatMode.ARRAY_WRAPPED -> {
            // An explicit ARRAY_WRAPPED mode does not fall back: when the next token isn't 8,
            // lexer.fail is called.
            if (lexer.peekNextToken() == 8.toByte()) {
                lexer.consumeNextToken(8.toByte())
                JsonFormatMode.ARRAY_WRAPPED
            } else {
                lexer.fail(8.toByte())
            }
        }
        // auto-detect: array-wrapped if the input opens a list, whitespace-separated otherwise
        JsonFormatMode.AUTO_DETECT -> {
            if (lexer.peekNextToken() == 8.toByte()) {
                lexer.consumeNextToken(8.toByte())
                JsonFormatMode.ARRAY_WRAPPED
            } else {
                JsonFormatMode.WHITESPACE_SEPARATED
            }
        }
    }

    return when (resolvedMode) {
        JsonFormatMode.WHITESPACE_SEPARATED -> WhitespaceJsonIterator(json, lexer, deserializer)
        JsonFormatMode.ARRAY_WRAPPED -> ArrayJsonIterator(json, lexer, deserializer)
        // Cannot be reached, because resolvedMode is never AUTO_DETECT after the first when.
        JsonFormatMode.AUTO_DETECT -> error("AbstractJsonLexer.determineFormat must be called beforehand.")
    }
}
