/*
 * Serializable mutable box for one value; toString gives the value's string form, or "null" when
 * no value is set.
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder3<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
