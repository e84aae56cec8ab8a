/*
 * Ignores the key and returns the given default, after a getClass call that throws
 * NullPointerException if helper is null.
 */
package unnamed;

public interface OrDefaultHelper {
    static Object _access$getOrDefault$jd(OrDefaultHelper helper, ValueKey key, Object defaultValue) {
        helper.getClass();
        return defaultValue;
    }
}
