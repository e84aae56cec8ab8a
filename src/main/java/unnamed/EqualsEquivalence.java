/*
 * Provides one serializable instance that compares objects by their own equals and hashCode.
 */
package unnamed;

import java.io.Serializable;

/** An equivalence that delegates to {@link Object#equals} and {@link Object#hashCode}. */
public final class EqualsEquivalence extends EquivalenceBase implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();

    public EqualsEquivalence() {
        super(0);
    }

    @Override
    public final boolean doEquivalent(Object a, Object b) {
        return a.equals(b);
    }

    @Override
    public final int doHash(Object o) {
        return o.hashCode();
    }

    /**
     * Deserialization yields the shared INSTANCE instead of a new copy.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
