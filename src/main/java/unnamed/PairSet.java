/*
 * Built from a key and value through lmb; iteration wraps the inherited iterator in a cs6 with
 * selector 2.
 */
package unnamed;

import java.util.Iterator;

public final class PairSet extends lmb {
    private static final long serialVersionUID = 0L;

    @Override
    public final Iterator iterator() {
        return new cs6(this, super.iterator(), 2);
    }

    public PairSet(Object key, Object value) {
        super(key, value);
    }
}
