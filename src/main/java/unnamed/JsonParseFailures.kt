@file:JvmName("JsonParseFailures")

package unnamed

import java.io.IOException

/**
 * Failure helpers of the reading engine's JSON message parsers: a missing property, a wrongly typed
 * value or an unknown enum value ends the parse with an IOException carrying the parser's message.
 */
fun throwIOFailure(data: String): Nothing = throw IOException(data)

/** The same, called on the message: `"...".throwIOFailure()`. */
@JvmName("throwIOFailureOf")
fun String.throwIOFailure(): Nothing = throwIOFailure(this)

fun ioFailure(message: String): Nothing = throwIOFailure(message)

fun fail(message: String): Nothing = throwIOFailure(message)

fun throwJsonParserError(message: String): Nothing = throwIOFailure(message)

/** The parse failure as a throwable, for `throw IOFailure(...)`. */
class IOFailure(message: String) : IOException(message)

/** Joins a message prefix and the offending value. */
fun formatString(prefix: String, value: Any?): String = prefix + value

object ErrorReporter {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
    @JvmStatic fun report(message: String): Nothing = unnamed.throwIOFailure(message)
}

object JsonParseErrors {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
    @JvmStatic fun report(message: String): Nothing = unnamed.throwIOFailure(message)
    @JvmStatic fun fail(message: String): Nothing = unnamed.throwIOFailure(message)
}

object JsonParserErrors {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
    @JvmStatic fun fail(message: String): Nothing = unnamed.throwIOFailure(message)
}

object JsonParserError {
    @JvmStatic fun fail(message: String): Nothing = unnamed.throwIOFailure(message)
}

object JsonParseFailure {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
}

object ParseErrors {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
}

object ParseFailures {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
}

object IOFailures {
    @JvmStatic fun throwIOFailure(message: String): Nothing = unnamed.throwIOFailure(message)
}

object ParseErrorReporter {
    @JvmStatic fun reportError(message: String): Nothing = unnamed.throwIOFailure(message)
}

/** Builds "prefix + value" messages for the parsers. */
object JsonMessageFormatter {
    @JvmStatic fun format(prefix: String, value: Any?): String = prefix + value
}
