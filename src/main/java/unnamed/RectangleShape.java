/*
 * A shape whose outline is a plain rectangle built from the packed size j; layout direction and
 * density are ignored.
 */
package unnamed;

public final class RectangleShape implements Elevation {
    @Override
    public final ShapeOutline createOutline(long j, LayoutDir layoutDirection, DensityScale density) {
        return new ShapeOutline.RectOutline(SizeConversions.toRect_uvyYCjk(j));
    }

    @Override
    public final String toString() {
        return "RectangleShape";
    }
}
