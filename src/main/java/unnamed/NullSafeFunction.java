/*
 * Base for functions that map null to null and otherwise delegate to applyNonNull, whose result
 * must not be null.
 */
package unnamed;

public abstract class NullSafeFunction implements Mapper2 {
    public NullSafeFunction() {}

    public static <A, B> NullSafeFunction from(Mapper2 first, Mapper2 second) {
        return new ComposedFunction(first, second);
    }

    public abstract Object applyNonNull(Object obj);

    public static <T> NullSafeFunction identity() {
        return IdentityMapper.INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        if (obj == null) {
            return null;
        }
        // checkNotNull makes a null result from applyNonNull fail here instead of being passed on.
        return Preconditions4.checkNotNull(applyNonNull(obj));
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is identity unless a subclass overrides it, so two separate instances never
        // compare equal.
        return this == obj;
    }

    public NullSafeFunction(int i) {}
}
