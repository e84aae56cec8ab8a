/*
 * One shared frame instance, built once with a null constructor marker.
 */
package unnamed;

public final class PlaceholderFrame extends FrameBase {
    public static final int $stable = 0;
    public static final PlaceholderFrame INSTANCE = new PlaceholderFrame(null);

    public PlaceholderFrame(ConstructorMarker marker) {
        super(marker);
    }
}
