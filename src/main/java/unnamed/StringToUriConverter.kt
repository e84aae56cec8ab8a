/*
 * Casts the input to String, so any other type throws, then converts it with UriUtils.toUri.
 */
package unnamed

class StringToUriConverter : Mapper {
    override fun convert(data: Any, options: Options2): ParsedUri {
        return UriUtils.toUri(data as String)
    }
}
