/*
 * Shared UiResult for a successful but empty result. Any two instances are equal, all share one
 * fixed hash, and toString gives "SuccessEmpty".
 */
package unnamed;

public final class SuccessEmptyState extends UiResult {
    public static final int $stable = 0;
    public static final SuccessEmptyState INSTANCE = new SuccessEmptyState();

    public SuccessEmptyState() {
        super();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SuccessEmptyState;
    }

    @Override
    public final int hashCode() {
        return 848074753;
    }

    @Override
    public final String toString() {
        return "SuccessEmpty";
    }
}
