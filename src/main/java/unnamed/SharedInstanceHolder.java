/*
 * Provides one shared instance, built with a null constructor marker, as INSTANCE.
 */
package unnamed;

public final class SharedInstanceHolder extends ObjectTypes.Group.Member {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder(null);

    public SharedInstanceHolder(ConstructorMarker marker) {
        super(marker);
    }
}
