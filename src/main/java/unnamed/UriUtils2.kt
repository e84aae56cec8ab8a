/*
 * Resolves relative references against a base Uri, removes "." and ".." path segments,
 * percent-decodes strings, parses fragment parameters and compares paths of android.net.Uri
 * values. resolve goes through the reference's cases in turn: absolute, opaque base, own
 * authority, absolute path, empty path, then merged path. Most branches end in normalizePath,
 * which relies on decodePercent to spot dot segments written as escapes. isPrefixOf calls resolve
 * when the parent is relative.
 */
package unnamed

import android.net.Uri
import java.net.URI
import util.exception.InvalidUriException

object UriUtils2 {
    /**
     * Throws InvalidUriException when the reference is relative and the base is null or relative.
     */
    fun resolve(relativeString: String, baseUri: Uri?): Uri {
        val relative = Uri.parse(relativeString)
        val resolved: Uri = run {
            if (relative.isAbsolute) {
                return@run normalizePath(relative)
            }

            if (baseUri == null || !baseUri.isAbsolute) {
                throw InvalidUriException()
            }

            // An opaque base only accepts a fragment-only reference. The result keeps the base's
            // scheme and scheme-specific part plus the reference's fragment. Any other relative
            // reference throws.
            if (baseUri.isOpaque) {
                return@run if (relativeString.startsWith("#")) {
                    relative.buildUpon()
                        .scheme(baseUri.scheme)
                        .encodedOpaquePart(baseUri.encodedSchemeSpecificPart)
                        .build()
                } else {
                    throw InvalidUriException()
                }
            }

            //Simplify path
            val normalizedBase = normalizePath(baseUri)
            // Once split, the base path "/a/b/c" gives ["", "a", "b", "c"]. The leading empty
            // element comes from the initial slash.
            val basePathAList = normalizedBase.encodedPath?.split("/")?.toMutableList() ?: mutableListOf()

            //scheme
            val intermediate = relative.buildUpon()
                .scheme(normalizedBase.scheme)
                .build()


            //authority
            if (intermediate.encodedAuthority.isNullOrBlank()) {
                // The reference has no authority of its own, so it takes the base's authority.
                val intermediate2 = intermediate.buildUpon()
                    .encodedAuthority(normalizedBase.encodedAuthority)
                    .build()

                // A reference starting with "/" replaces the base path entirely. Only its dot
                // segments are removed.
                if (relativeString.startsWith("/")) {
                    //absolute path
                    return@run normalizePath(intermediate2)
                } else {
                    //path
                    val relativePath = intermediate2.encodedPath
                    // An empty reference path keeps the base path. It also keeps the base query
                    // unless the reference brings its own query.
                    if (relativePath.isNullOrBlank()) {
                        //path is unspecified

                        val intermediate3 = intermediate2.buildUpon()
                            .encodedPath(normalizedBase.encodedPath)
                            .build()

                        if (intermediate3.encodedQuery.isNullOrBlank()) {
                            val intermediate4 = intermediate3.buildUpon()
                                .encodedQuery(normalizedBase.encodedQuery)
                                .build()

                            return@run normalizePath(intermediate4)

                        } else {
                            return@run normalizePath(intermediate3)
                        }
                    } else {

                        // The base's last segment is dropped and the reference segments are
                        // appended. For example, base "/a/b/c" with "../d" gives ["a","b"], then
                        // ".." removes "b" and "d" is added, so the path is "/a/d". With just
                        // "..", the trailing "" gives "/a/".
                        val relativePathAList = relativePath.split("/").toMutableList()
                        //First element is always empty
                        relativePathAList.removeFirstOrNull()
                        basePathAList.removeLastOrNull()
                        //First element is always empty
                        basePathAList.removeFirstOrNull()
                        relativePathAList.forEachIndexed { i, element ->
                            val realElement = element.decodePercent()
                            // The decoded segment is compared, so "%2E%2E" also counts as "..".
                            // When "." or ".." is the last segment, an empty element is added so
                            // the result ends in a slash.
                            if (realElement == ".." ) {
                                basePathAList.removeLastOrNull()
                                if (i == relativePathAList.lastIndex) {
                                    basePathAList.add("")
                                }
                            } else if (realElement == ".") {
                                if (i == relativePathAList.lastIndex) {
                                    basePathAList.add("")
                                }
                            } else {
                                basePathAList.add(element)
                            }
                        }

                        return@run if (basePathAList.isEmpty()) {
                            intermediate2.buildUpon()
                                .encodedPath("")
                                .build()
                        } else {
                            intermediate2.buildUpon()
                                .encodedPath("/" + basePathAList.joinToString("/"))
                                .build()
                        }
                    }
                }
            } else {
                // The reference carries its own authority. Only the scheme is taken from the base.
                return@run normalizePath(intermediate)
            }
        }

        // The URI is built only for its check and then discarded. The scheme and authority of an
        // http(s) result are parsed by java.net.URI, which throws on a malformed authority.
        if (resolved.scheme == "http" || resolved.scheme == "https") {
            //Throws URISyntaxException if the authority is malformed
            URI(
                Uri.Builder()
                    .scheme(resolved.scheme)
                    .encodedAuthority(resolved.encodedAuthority)
                    .build()
                    .toString()
            )
        }
        return resolved
    }

    /**
     * A leading "#" is dropped, parts are split on "&" and blank parts are skipped. "a=1&b&c=2=3"
     * gives (a,1), (b,null) and (c=2=3,null): any part without exactly one "=" becomes a key with
     * a null value.
     */
    fun parseQuery(query: String): ArrayList<FragmentSelector> {
        val selectors = ArrayList<FragmentSelector>()


        //Remove hash
        val trimmed = if (query.startsWith("#")) {
            query.substring(1)
        } else {
            query
        }
        //Parse params
        trimmed.split("&").filter { it.isNotBlank() }.forEach {
            val params = it.split("=")
            if (params.size == 2) {
                selectors.add(
                    FragmentSelector(
                        key = params[0].decodePercent(),
                        value = params[1].decodePercent()
                    )
                )
            } else {
                selectors.add(
                    FragmentSelector(
                        key = it.decodePercent(),
                        value = null
                    )
                )
            }
        }
        return selectors
    }



    /**
     * An opaque Uri is returned unchanged. A ".." at the root has nothing to remove and is
     * dropped. For example, "/a/./b/../c" is walked as a, skip, b, remove b, c, giving "/a/c". An
     * empty or missing path becomes "".
     */
    fun normalizePath(uri: Uri): Uri {
        if (uri.isOpaque) return uri

        val pathAList = uri.encodedPath?.split("/")?.toMutableList() ?: mutableListOf()
        //First element is always empty
        pathAList.removeFirstOrNull()
        val resultPathAList = mutableListOf<String>()
        pathAList.forEachIndexed { i, element ->
            val realElement = element.decodePercent()
            if (realElement == ".." ) {
                resultPathAList.removeLastOrNull()
                if (i == pathAList.lastIndex) {
                    resultPathAList.add("")
                }
            } else if (realElement == ".") {
                if (i == pathAList.lastIndex) {
                    resultPathAList.add("")
                }
            } else {
                resultPathAList.add(element)
            }
        }
        return if (resultPathAList.isEmpty()) {
            uri.buildUpon()
                .encodedPath("")
                .build()
        } else {
            uri.buildUpon()
                .encodedPath("/" + resultPathAList.joinToString("/"))
                .build()
        }
    }

    //Decodes each path segment, then re-encodes it
    fun encodePath(uri: Uri): Uri {
        // Uri.encode leaves only unreserved characters unescaped. A decoded "%2F" inside a segment
        // is escaped again and does not become a separator.
        val pathAList = uri.encodedPath?.split("/") ?: listOf()

        return uri.buildUpon()
            .encodedPath(pathAList.map{ it.decodePercent() }.map { Uri.encode(it) }.joinToString("/"))
            .build()
    }

    /**
     * Bytes are decoded from UTF-8 and the string is rebuilt, so multi-byte escapes such as
     * "%C3%A9" rejoin into one character. "%41" becomes 4*16+1=65, the byte for 'A'. A "%" without
     * two following hex digits is kept as is.
     */
    fun String.decodePercent(): String {
        val utf8Bytes = this.toByteArray(Charsets.UTF_8)
        val utf8BytesLength = utf8Bytes.size

        val decodeBuilder = mutableListOf<Byte>()

        var i = 0
        while (i < utf8BytesLength) {
            val byte = utf8Bytes[i]
            if (byte == '%'.code.toByte()) {
                // Requires at least two bytes after the "%" so the i+1 and i+2 reads stay in
                // bounds.
                if (utf8BytesLength - i > 2 && utf8Bytes[i + 1].isHexDigit() && utf8Bytes[i + 2].isHexDigit()) {
                    decodeBuilder.add((16 * Character.digit(utf8Bytes[i + 1].toInt().toChar(), 16) + Character.digit(utf8Bytes[i + 2].toInt().toChar(), 16)).toByte())
                    i += 3
                    continue
                } else {
                    //Percent sign not followed by 2 hex digits. Not a valid escape
                    decodeBuilder.add(byte)
                }
            } else {
                decodeBuilder.add(byte)
            }
            i++
        }

        return String(decodeBuilder.toByteArray(), Charsets.UTF_8)
    }

    /**
     * Cuts the string form at its first '#'. When the fragment is empty, the whole string is
     * returned, including any bare trailing "#".
     */
    fun stripFragment(uri: Uri): String {
        val realUri = uri.toString()
        return if (uri.fragment.isNullOrEmpty()) {
            realUri
        } else {
            //Has fragment
            realUri.substring(0, realUri.indexOf('#'))
        }
    }

    fun Byte.isHexDigit(): Boolean {
        // Checks the ASCII codes for '0'-'9', 'A'-'F' and 'a'-'f'.
        return this in 48..57 || this in 65..70 || this in 97..102
    }

    /**
     * A relative child throws InvalidUriException before the try block. Failures inside the try,
     * such as resolve throwing, return false.
     */
    @Throws(InvalidUriException::class)
    fun isPrefixOf(parent: Uri, child: Uri): Boolean {
        if (child.isRelative) throw InvalidUriException()
        return try {
                    if (child.scheme != parent.scheme ||
                        child.host != parent.host ||
                        child.port != parent.port ||
                        parent.isOpaque ||
                        child.isOpaque
                    ) {
                        return false
                    }

                    val realParent =
                        if (parent.isRelative) {
                            resolve(parent.toString(), child)
                        } else parent

                    // A trailing slash adds an empty element, so "/a/" counts as two elements and
                    // "/a" as one.
                    val parentPathElements = realParent.pathSegments + if (realParent.toString().endsWith("/")) listOf("") else listOf()
                    val childPathElements = child.pathSegments + if (child.toString().endsWith("/")) listOf("") else listOf()
                    // The result is true when the child has no more elements than the parent and
                    // every child element except its last matches the parent at the same index.
                    // For example, parent "/a/b/c" and child "/a/x" give true, because only "a" is
                    // compared.
                    if (childPathElements.size > parentPathElements.size) {
                        false
                    } else {
                        for (i in 0 until childPathElements.size - 1) {
                            if (parentPathElements[i] != childPathElements[i]) return false
                        }
                        return true
                    }
        } catch(fallback: Exception) {
            return false
        }
    }
}
