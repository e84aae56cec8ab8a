/*
 * A singleton section state for the error case, shared through INSTANCE. toString returns "Error",
 * hashCode is a fixed constant, and equals treats every ErrorState as equal to every other.
 */
package unnamed;

public final class ErrorState extends SectionState {

    public static final ErrorState INSTANCE = new ErrorState(null);
    public static final int $stable = 0;

    public ErrorState(ConstructorMarker marker) {
        super(marker);
    }

    @Override
    public String toString() {
        return "Error";
    }

    @Override
    public int hashCode() {
        return 1395491757;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ErrorState)) {
            return false;
        }

        return true;
    }
}
