/*
 * Memoizes the serializers a factory builds for each Kotlin class and list of type arguments,
 * caching failures as well as successes. The first level is a per-Java-class cache holding a
 * reference to a TypeMapHolder. The second level is that holder's concurrent map, keyed by the
 * wrapped argument types. resolveType returns the stored result value, which may hold a failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeConstructorCache implements TypeResolver {
    public final TwoArgFunction factory;
    public final ClassCache cache;

    public TypeConstructorCache(TwoArgFunction factory) {
        this.factory = factory;
        cache = new ClassCache();
    }

    @Override
    public final Object resolveType(KClass kClass, List types) {
        Object cached = cache.get(KClassJvm.getJavaClass(kClass));
        CachedReference entry = (CachedReference) cached;
        Object current = entry.ref.get();
        // An empty reference gets a fresh holder installed through getOrSet.
        TypeMapHolder holder = (TypeMapHolder) (current == null ? entry.getOrSet(new TypeMapHolderFactory()) : current);
        Iterable iterable = (Iterable) types;
        ArrayList typeWrappers = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
        for (KType type : (Iterable<KType>) iterable) {
            typeWrappers.add(new TypeWrapper(type));
        }
        ConcurrentHashMap serializers = holder.serializers;
        Object serializerResult = serializers.get(typeWrappers);
        if (serializerResult == null) {
            Object value;
            try {
                // A throwing factory is stored as a failure result, so it is not called again for
                // the same arguments.
                value = ResultBox.constructor_impl((KSerializer) factory.invoke(kClass, types));
            } catch (Throwable e) {
                value = ResultBox.constructor_impl(ResultFailures.createFailure(e));
            }
            ResultBox boxed = ResultBox.box_impl(value);
            // Concurrent callers may both run the factory, but putIfAbsent keeps only the first
            // stored result, and every caller returns that one.
            serializerResult = serializers.putIfAbsent(typeWrappers, boxed);
            if (serializerResult == null) {
                serializerResult = boxed;
            }
        }
        return ((ResultBox) serializerResult).value;
    }
}
