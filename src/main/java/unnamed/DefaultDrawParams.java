/*
 * Supplies one shared set of fallback drawing parameters: unspecified size, left-to-right layout,
 * and a density built from 1.0 and 1.0.
 */
package unnamed;

public final class DefaultDrawParams implements DrawCacheParams {
    /**
     * Shared instance; each getter returns one of the constants below.
     */
    public static final DefaultDrawParams INSTANCE = new DefaultDrawParams();
    public static final long SIZE = Size2.Unspecified;
    public static final LayoutDirection LAYOUT_DIRECTION = LayoutDirection.Ltr;
    public static final Density DENSITY = Densities.Density(1.0f, 1.0f);

    @Override
    public final Density getDensity() {
        return DENSITY;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    @Override
    public final long getSize() {
        return SIZE;
    }
}
