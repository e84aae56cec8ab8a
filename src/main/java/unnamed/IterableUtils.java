/*
 * Returns the first element of an iterable, or the given default when the iterable is empty.
 */
package unnamed;

import java.util.Iterator;

public abstract class IterableUtils {
    public static Object firstOrDefault(Iterable iterable, Object defaultValue) {
        Iterator it = iterable.iterator();
        if (it.hasNext()) {
            // A null first element is returned as is and is not replaced by the default.
            return it.next();
        }
        return defaultValue;
    }
}
