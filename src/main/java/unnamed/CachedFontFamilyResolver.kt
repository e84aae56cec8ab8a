/*
 * Turns a font request into a Resolver call with its family, weight and style, and returns the
 * resolved value; the companion holds a shared map and a lock.
 */
package unnamed

class CachedFontFamilyResolver(private val resolver: Resolver) :
    TypefaceResolver {

    override fun resolve(fontFamily: AsyncTimeoutConfig): Any {
        return resolver.resolve(
            fontFamily.toFontFamily(),
            (fontFamily as FontRequestParams).weight,
            fontFamily.style
        ).value
    }

    companion object {
        var cache: MutableScatterMap<Any, Any> = mutableScatterMapOf()

        val lock = CacheLock()
    }
}
