package unnamed;

/**
 * A stateless single shared instance.
 */
public final class StableMarker4 {
    public static final StableMarker4 INSTANCE;

    static {
        StableMarker4 instance = new StableMarker4();
        INSTANCE = instance;
    }
}
