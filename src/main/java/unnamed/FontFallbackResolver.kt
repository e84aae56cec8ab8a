/*
 * Walks a list of fonts in order and returns the first typeface that can be produced, paired with
 * the cacheOnly fonts that had no cache entry. Each branch looks the font up in the shared font
 * cache under its lock, keyed by the font and the loader's cache key. asyncLoad and blocking fonts
 * load and store on a miss, while cacheOnly fonts only read. A usable value goes through
 * FontSynthesizer with the request's synthesis, weight and italic settings. If no font yields one,
 * the fallback's result is returned alongside the missed list.
 */
package unnamed

fun List<Font>.firstImmediatelyAvailable(
    request: FontRequest,
    fontCache: FontCache,
    fontLoader: FontLoaderWrapper,
    fallback: (FontRequest) -> Any
): Pair<List<Font>?, Any?> {
    // Created only when a cacheOnly font misses, so it stays null if none did.
    var missedAsyncRequests: MutableList<Font>? = null
    val size = this.size

    repeat(size) { index ->
        val item = this[index]
        when (item.type) {
            FontType.asyncLoad -> {
                val key = CacheKey(fontFamily = item, loaderKey = fontLoader.cacheKey)
                val existing = synchronized(fontCache.lock) {
                    fontCache.memoryCache[key] ?: fontCache.diskCache[key]
                }
                if (existing != null) {
                    val value = existing.value
                    // A cached entry with a null value is neither reloaded nor used, so the loop
                    // moves on to the next font.
                    if (value != null) {
                        val result = FontSynthesizer.synthesizeTypeface(request.synthesis, value, item, request.weight, request.italic)
                        return Pair(missedAsyncRequests, result)
                    }
                } else {
                    // Any loader exception becomes null, which is still passed to fontCache.put
                    // before the loop continues.
                    val loaded = runCatching { fontLoader.cachedLoad(item) }.getOrNull()
                    fontCache.put(item, fontLoader, loaded)
                    if (loaded != null) {
                        val result = FontSynthesizer.synthesizeTypeface(request.synthesis, loaded, item, request.weight, request.italic)
                        return Pair(missedAsyncRequests, result)
                    }
                }
            }
            FontType.blocking -> {
                val key = CacheKey(fontFamily = item, loaderKey = fontLoader.cacheKey)
                val existing = synchronized(fontCache.lock) {
                    fontCache.memoryCache[key] ?: fontCache.diskCache[key]
                }

                val value: Any? = if (existing != null) {
                    existing.value
                } else {
                    // A failed load substitutes the fallback result, which is then passed to
                    // fontCache.put as if it were the loaded font.
                    val loaded = try {
                        fontLoader.cachedLoad(item)
                    } catch (e: Exception) {
                        fallback(request)
                    }

                    fontCache.put(item, fontLoader, loaded)
                    loaded
                }

                // A blocking font always ends the search, because a null value is replaced by the
                // fallback, so later fonts in the list are never tried.
                val finalValue = value ?: fallback(request)
                val result = FontSynthesizer.synthesizeTypeface(request.synthesis, finalValue, item, request.weight, request.italic)
                return Pair(missedAsyncRequests, result)
            }
            FontType.cacheOnly -> {
                val key = CacheKey(fontFamily = item, loaderKey = fontLoader.cacheKey)
                val existing = synchronized(fontCache.lock) {
                    fontCache.memoryCache[key] ?: fontCache.diskCache[key]
                }

                if (existing == null) {
                    val missed = missedAsyncRequests
                    if (missed == null) {
                        missedAsyncRequests = mutableListOf(item)
                    } else {
                        missed.add(item)
                    }
                } else if (!existing.isPermanentFailure) {
                    val value = existing.value
                    if (value != null) {
                        val result = FontSynthesizer.synthesizeTypeface(request.synthesis, value, item, request.weight, request.italic)
                        return Pair(missedAsyncRequests, result)
                    }
                }
            }
            else -> {
                throw IllegalStateException("Unknown font type $item")
            }
        }
    }

    // Reached on an empty list or when every font was skipped; for example, two cacheOnly misses
    // return both fonts in the list plus the fallback result.
    return Pair(missedAsyncRequests, fallback(request))
}
