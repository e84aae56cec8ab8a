/*
 * Wraps an Enumeration as an Iterator through ReadOnlyIterator3; getClass rejects a null
 * enumeration immediately.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public class Enumerations extends CollectionSizes {
    public static final <T> Iterator<T> iterator(Enumeration<T> enumeration) {
        enumeration.getClass();
        return new ReadOnlyIterator3(enumeration);
    }
}
