/*
 * Supplies a new cn7 for each class, which ClassValue then caches and returns on later lookups of
 * that class.
 */
package unnamed;

public final class ClassCache extends ClassValue {
    @Override
    public final Object computeValue(Class type) {
        type.getClass();
        return new cn7();
    }
}
