/*
 * Provides one shared ConstraintState instance, created eagerly in the static initializer.
 */
package unnamed;

public final class NoOpState extends ConstraintState {

    public static final NoOpState INSTANCE;

    public NoOpState(DefaultConstructorMarker marker) {
        super(marker);
    }

    static {

        INSTANCE = new NoOpState(null);
    }
}
