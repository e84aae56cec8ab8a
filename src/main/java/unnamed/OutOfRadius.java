/*
 * Stateless singleton event: every OutOfRadius is equal to every other, with a fixed hash and its
 * name as text.
 */
package unnamed;

public final class OutOfRadius implements FlowEvent {

    public static final OutOfRadius INSTANCE = new OutOfRadius();
    public static final int $stable = 0;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OutOfRadius;
    }

    public final int hashCode() {
        return 1684316515;
    }

    public final String toString() {
        return "OutOfRadius";
    }
}
