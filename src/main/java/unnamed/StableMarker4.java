/*
 * Provides one shared instance, created when the class is initialized.
 */
package unnamed;

public final class StableMarker4 {
    public static final StableMarker4 INSTANCE;

    static {
        INSTANCE = new StableMarker4();
    }
}
