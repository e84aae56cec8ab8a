/*
 * Contract for reading a value given its receiver and Kotlin property metadata.
 */
package unnamed;

import kotlin.reflect.KProperty;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, KProperty property);
}
