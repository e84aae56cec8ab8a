/*
 * Abstract base whose constructor ignores its marker argument and always passes true and null to
 * FlaggedBase.
 */
package unnamed;

public abstract class StableBase extends FlaggedBase {
    public static final int $stable = 0;

    public StableBase(DefaultConstructorMarker marker) {
        super(true, null);
    }
}
