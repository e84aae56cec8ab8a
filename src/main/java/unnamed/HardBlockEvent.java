/*
 * Holds a single blocked flag, with equality, hash and text based on that flag alone, for example
 * "HardBlockEvent(blocked=true)".
 */
package unnamed;

public final class HardBlockEvent {
    public final boolean blocked;

    public HardBlockEvent(boolean z) {
        blocked = z;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check comes first. Any other object is equal only if it is a HardBlockEvent
        // with the same flag, so null gives false.
        if (this != o) {
            if (!(o instanceof HardBlockEvent)) {
                return false;
            }
            return blocked == ((HardBlockEvent) o).blocked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(blocked);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HardBlockEvent(blocked=");
        sb.append(blocked);
        sb.append(')');
        return sb.toString();
    }
}
