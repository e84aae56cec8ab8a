/*
 * Memoizes computed values in a two-level map: the outer map is keyed by a descriptor, and each
 * inner map is keyed by a cache key and is created when its first value is stored. getOrCompute
 * returns a stored value when one exists; otherwise it runs the supplier once, stores the result
 * under both keys and returns it.
 */
package unnamed;

import java.util.Map;

public final class ComputedValueCache {
    public static final class CacheKey {
    }

    public final Map cache;

    public ComputedValueCache() {
        Map createMapForCache;
        createMapForCache = ec2.createMapForCache(16);
        cache = createMapForCache;
    }

    public final Object getOrCompute(final uga descriptor, final CacheKey obj, final Supplier2 supplier2) {
        // Calling getClass makes a null descriptor, key or supplier result throw
        // NullPointerException before anything is stored.
        descriptor.getClass();
        obj.getClass();
        final Map cache = this.cache;
        final Map map = (Map) cache.get(descriptor);
        Object result = null;
        Object cached;
        if (map != null) {
            cached = map.get(obj);
        }
        else {
            cached = null;
        }
        if (cached != null) {
            result = cached;
        }
        if (result != null) {
            return result;
        }
        final Object invoke = supplier2.invoke();
        invoke.getClass();
        Object inner = cache.get(descriptor);
        if (inner == null) {
            inner = ec2.createMapForCache(2);
            cache.put(descriptor, inner);
        }
        ((Map) inner).put(obj, invoke);
        return invoke;
    }
}
