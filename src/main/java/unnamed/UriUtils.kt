/*
 * Builds URI strings from their components and parses URI strings back into a ParsedUri. toUri
 * turns the separator into '/', finds the component boundaries in one pass over the reserved
 * characters, then percent-decodes each component through one shared byte buffer. getPathSegments
 * splits a parsed path on '/', and getFilePath rejoins the segments with the URI's separator.
 */
package unnamed

import okio.Path

/** Building and parsing of URIs. */
object UriUtils {

    /** Factory method to create a URI from its components. */
    fun Uri(
      scheme: String?,
      authority: String?,
      path: String?,
      query: String?,
      fragment: String?,
      separator: String = Path.DIRECTORY_SEPARATOR
    ): ParsedUri {
        // A URI with no components at all is rejected rather than built as an empty string.
        if (scheme == null && authority == null && path == null && query == null && fragment == null) {
            throw IllegalArgumentException("At least one of scheme, authority, path, query, or fragment must be non-null.")
        }
        val builder = StringBuilder()
        scheme?.let {
            builder.append(it)
            builder.append(':')
        }
        authority?.let {
            builder.append("//")
            builder.append(it)
        }
        path?.let {
            builder.append(it)
        }
        query?.let {
            builder.append('?')
            builder.append(it)
        }
        fragment?.let {
            builder.append('#')
            builder.append(it)
        }
        val uri = builder.toString()
        return ParsedUri(uri, separator, scheme, authority, path, query, fragment)
    }

    /**
     * Performs percent-decoding for URI components.
     *
     * @return decoded string
     */
    fun percentDecode(s: String, decodingBuffer: ByteArray): String {
        val length = s.length
        // An escape needs '%' and two more characters, so none can start at or beyond length - 2.
        val lastUnencodedSequence = maxOf(0, length - 2)
        var i = 0
        var decodingBufferCursor = 0
        var decoded = false
        // Example: "a%20b" has length 5 and a limit of 3. 'a' is copied, and "%20" becomes byte 32
        // with i = 4. Then 'b' is copied past the limit, and the buffer decodes to "a b".
        while (true) {
            // From here on no full "%XX" triple can start, so no further escape is looked for. If
            // nothing was decoded so far, decoded is still false.
            if (i >= lastUnencodedSequence) {
                // End of String or encoded sequence.
                if (!decoded) {
                    // With no escape seen, the bytes copied so far are discarded and the input is
                    // returned as is; strings shorter than 3 characters return here at once.
                    return s
                } else if (i >= length) {
                    // Decode tail
                    return decodingBuffer.decodeToString(0, decodingBufferCursor)
                }
            } else {
                val at = s[i]
                if (at == '%') {
                    // decode simple codes
                    try {
                        // i is below length - 2 here, so both hex digits exist. A non-hex pair
                        // throws, and the '%' is then copied as an ordinary character.
                        val data = s.substring(i + 1, i + 3)
                        val x = data.toInt(16)
                        decodingBuffer[decodingBufferCursor++] = x.toByte()
                        i += 3
                        decoded = true
                        continue
                    } catch (e: NumberFormatException) {
                        // Just copy the % (invalid encoding)
                    }
                }
            }
            val c = s[i]
            if (c.code < 0x80) {
                decodingBuffer[decodingBufferCursor++] = c.code.toByte()
                i += 1
            } else {
                // A high surrogate followed by a low one is encoded together, giving one 4-byte
                // UTF-8 sequence rather than two separate halves.
                val end = if (c.isHighSurrogate() && i + 1 < length && s[i + 1].isLowSurrogate()) i + 2 else i + 1
                val bytes = s.substring(i, end).encodeToByteArray()
                bytes.copyInto(decodingBuffer, decodingBufferCursor)
                decodingBufferCursor += bytes.size
                i = end
            }
        }
    }

    /**
     * Returns joined path segments
     */
    fun getFilePath(uri: ParsedUri): String? {
        val pathSegments = getPathSegments(uri)
        if (pathSegments.isEmpty()) {
            return null
        }
        // Cannot be null here: a null path gives an empty segment list, which has already returned
        // above.
        val path = uri.path!!
        val separator = uri.separator
        // Segments are split on '/' but joined with the URI's separator, keeping a leading one, so
        // with "/" the path "/a//b/" becomes "/a/b".
        val prefix = if (path.startsWith(separator)) separator else ""
        return pathSegments.joinToString(uri.separator, prefix)
    }

    fun getPathSegments(uri: ParsedUri): List<String> {
        val path = uri.path ?: return emptyList()
        val pathSegments = mutableListOf<String>()
        var i = -1
        // i marks the slash before the current segment and starts at -1. "a//b" yields "a", then
        // an empty segment that is skipped, then "b", and the loop ends when i reaches the length.
        while (i < path.length) {
            val indexOfSlash = path.indexOf('/', i + 1)
            val length = if (indexOfSlash == -1) path.length else indexOfSlash
            val segment = path.substring(i + 1, length)
            if (segment.isNotEmpty()) {
                pathSegments.add(segment)
            }
            i = length
        }
        return pathSegments
    }


    /**
     * Parses a URI string into its components.
     *
     * @param uriString the string to parse
     * @param separator the file separator
     * @return the parsed URI object
     */
    fun toUri(uriString: String, separator: String = Path.DIRECTORY_SEPARATOR): ParsedUri {
        // A separator other than '/' is replaced by '/', so the scan below only has to recognise
        // '/'.
        val uriStringNormalized = if (separator != "/")
            uriString.replace(separator, "/") else uriString
        val length = uriStringNormalized.length

        // Declare variables for components
        var scheme: String? = null
        var authority: String? = null
        var path: String? = null
        var query: String? = null
        var fragment: String? = null
        // Indices of URI components
        var schemeEnd = -1
        var authorityStart = -1
        var pathStart = -1
        var queryStart = -1
        var fragmentStart = -1

        // Whether a scheme can still be read
        var isHierarchical = true

        // Each iteration checks for URI reserved characters
        var i = 0
        while (i < length) {
            when (uriStringNormalized[i]) {
                ':' -> {
                    if (isHierarchical && queryStart == -1 && fragmentStart == -1) {
                        // Check if "scheme://" prefix present
                        val secondSlash = i + 2
                        if (secondSlash < uriString.length && uriString[i + 1] == '/' && uriString[secondSlash] == '/') {
                            authorityStart = i + 3
                            isHierarchical = false
                            schemeEnd = i
                            i = secondSlash
                        } else if (uriStringNormalized == uriString) {
                            // Scheme without "//": the path starts right after the colon
                            pathStart = i + 1
                            schemeEnd = i
                            // Without "//", the authority start equals the path start, so the
                            // authority comes out empty; "file:/x" gives scheme "file", authority
                            // "" and path "/x".
                            authorityStart = pathStart
                        }
                    }
                }

                '/' -> {
                    if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                        // With an authority, the path starts at this slash; without one it starts
                        // at 0, so in "a/b" the whole string is the path.
                        pathStart = if (authorityStart == -1) 0 else i
                        isHierarchical = false
                    }
                }

                '?' -> {
                    if (queryStart == -1 && fragmentStart == -1) {
                        queryStart = i + 1
                    }
                }

                '#' -> {
                    // The first '#' starts the fragment; any '?' after it no longer starts a
                    // query.
                    if (fragmentStart == -1) {
                        fragmentStart = i + 1
                    }
                }
            }
            i++
        }

        val queryEnd = minOf(if (fragmentStart == -1) Int.MAX_VALUE else fragmentStart - 1, length)
        val pathEnd = minOf(if (queryStart == -1) Int.MAX_VALUE else queryStart - 1, queryEnd)

        // In that example the authority runs from 7 to the path start at 8, giving "h", next to
        // scheme "http", path "/p", query "q" and fragment "f".
        if (authorityStart != -1) {
            scheme = uriStringNormalized.substring(0, schemeEnd)
            authority =
                uriStringNormalized.substring(
                    authorityStart,
                    minOf(if (pathStart != -1) pathStart else Int.MAX_VALUE, pathEnd)
                )
        }
        // The path stays null when no path start was found; "abc" yields no components at all.
        if (pathStart != -1) {
            path = uriStringNormalized.substring(pathStart, pathEnd)
        }
        if (queryStart != -1) {
            query = uriStringNormalized.substring(queryStart, queryEnd)
        }
        if (fragmentStart != -1) {
            fragment = uriStringNormalized.substring(fragmentStart, length)
        }


        // percentDecode writes at most 3 bytes per char of a component (UTF-8), so one buffer sized
        // for three times the longest component serves all five calls. Each call starts again at
        // index 0.
        val decodingBuffer = ByteArray(
            maxOf(
                0,
                maxOf(
                    scheme?.length ?: 0,
                    maxOf(
                        authority?.length ?: 0,
                        maxOf(
                            path?.length ?: 0,
                            maxOf(
                                query?.length ?: 0,
                                fragment?.length ?: 0
                            )
                        )
                    )
                ) * 3
            )
        )
        // uriString holds the text with its separator normalized, while the five components are
        // percent-decoded.
        return ParsedUri(
            uriString = uriStringNormalized,
            separator = separator,
            scheme = scheme?.let { percentDecode(it, decodingBuffer) },
            authority = authority?.let { percentDecode(it, decodingBuffer) },
            path = path?.let { percentDecode(it, decodingBuffer) },
            query = query?.let { percentDecode(it, decodingBuffer) },
            fragment = fragment?.let { percentDecode(it, decodingBuffer) }
        )
    }
}
