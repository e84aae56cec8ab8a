/*
 * Resolves typefaces through a shared request cache. resolveTypeface builds a FontRequest from the
 * family, the intercepted weight, two ints and the loader's cache key. loadTypeface then returns a
 * cached cacheable result or resolves a new one. The cache lock is held only around map reads and
 * writes, not during resolution, so two threads may resolve the same request at once.
 */
package unnamed;

public final class TypefaceLoader2 implements FontFamilyResolver {
    public static final int $stable = 8;
    public final FontCacheManager asyncCache;
    public final FontLoader2 fontRequest;
    public final FontResolveInterceptor fontMatcher;
    public final TypefaceRequestCache typefaceRequestCache;
    public final FontListLoader fontListLoader;
    public final KeyMatchPredicate fallbackLoader;

    public TypefaceLoader2(FontLoader2 xn, FontResolveInterceptor to, TypefaceRequestCache tbc, FontCacheManager a, FontListLoader wn, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of i mark arguments left to default: 2 interceptor, 4 request cache, 8 async cache
        // and 16 list loader. For example, i = 6 replaces only the interceptor and the request
        // cache. The first argument has no default.
        this(xn, (i & 2) != 0 ? DefaultFontResolveInterceptor.INSTANCE : to, (i & 4) != 0 ? TypefaceCaches.getGlobalTypefaceRequestCache() : tbc, (i & 8) != 0 ? new FontCacheManager(TypefaceCaches.getGlobalAsyncTypefaceCache(), null, 2, null) : a, (i & 16) != 0 ? new FontListLoader() : wn);
    }

    public TypefaceLoader2(FontLoader2 xn, FontResolveInterceptor to, TypefaceRequestCache tbc, FontCacheManager a, FontListLoader wn) {
        this.fontRequest = xn;
        this.fontMatcher = to;
        this.typefaceRequestCache = tbc;
        this.asyncCache = a;
        this.fontListLoader = wn;
        this.fallbackLoader = new KeyMatchPredicate(this, 3);
    }

    public final TypefaceHandle loadTypeface(FontRequest request) {
        TypefaceRequestCache cache = this.typefaceRequestCache;
        TypefaceResolveCallback resolveCallback = new TypefaceResolveCallback(6, this, request);
        synchronized (cache.lock) {
            TypefaceHandle cached = (TypefaceHandle) cache.resultCache.get(request);
            if (cached != null) {
                // Only cacheable entries are returned from cache; any other entry is removed and
                // resolved again.
                if (cached.isCacheable()) {
                    return cached;
                }
                // Drop the stale entry so it can be resolved again
                cache.resultCache.remove(request);
            }
        }
        TypefaceHandle result;
        try {
            result = (TypefaceHandle) resolveCallback.invoke(new CacheUpdateCallback(11, cache, request));
        } catch (Exception e) {
            // Any exception during resolution is passed with its cause to throwIllegalState under
            // the message "Could not load font".
            FailureHelpers.throwIllegalState("Could not load font", e);
            return null;
        }
        synchronized (cache.lock) {
            // Another thread may have stored a result in the meantime. The first stored entry is
            // kept, and this call still returns its own result.
            if (cache.resultCache.get(request) == null && result.isCacheable()) {
                cache.resultCache.put(request, result);
            }
        }
        return result;
    }

    @Override
    public final TypefaceHandle resolveTypeface(FontFamily fontFamily, FontWeight fontWeight, int i, int i2) {
        this.fontMatcher.getClass();
        // The weight passes through the interceptor before it becomes part of the key, so weights
        // the interceptor maps to the same value share a cache entry.
        return loadTypeface(new FontRequest(fontFamily, this.fontMatcher.interceptFontWeight(fontWeight), i, i2, this.fontRequest.getCacheKey(), null));
    }
}
