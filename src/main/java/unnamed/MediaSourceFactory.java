/*
 * Stateless singleton factory that builds a ShadowNode from the given spec and the outline the
 * elevation creates for the size, layout direction and density.
 */
package unnamed;

public final class MediaSourceFactory implements ShadowNodeFactory {
    public static final MediaSourceFactory INSTANCE = new MediaSourceFactory();

    @Override
    public final ShadowNode create(Elevation elevation, long size, LayoutDirection layoutDirection, DrawScope density, ShadowSpec bitmap) {
        return new ShadowNode(bitmap, elevation.createOutline(size, layoutDirection, density));
    }
}
