/*
 * Creates a reader-backed lexer over a char buffer, which by default comes from CharArrayPool, and
 * picks CharArrayLexer or CharArrayLexer2 according to a Json flag.
 */
package unnamed

const val BATCH_SIZE = 16 * 1024

internal fun ReaderJsonLexer(json: Json, reader: JsonCharReader, cs: CharArray = CharArrayPool.b(BATCH_SIZE)): CharArrayLexer {
    if (!json.a.o) return CharArrayLexer(reader, cs)
    else return CharArrayLexer2(reader, cs)
}
