/*
 * A StyleVariant with no state of its own, shared through the single INSTANCE.
 */
package unnamed;

public final class SingletonHolder2 extends StyleVariant {
    public static final int $stable = 0;

    public static final SingletonHolder2 INSTANCE = new SingletonHolder2(null);

    public SingletonHolder2(ConstructorMarker marker) {
        super(marker);
    }
}
