/*
 * A mutable, serializable box for one boolean, whose text form is just that value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    public BooleanHolder() {
        super();
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
