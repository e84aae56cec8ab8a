/*
 * A MeasureResult of zero width and height with an empty properties map, where release does
 * nothing, so it can stand for an empty measurement.
 */
package unnamed;

import java.util.Map;

public final class EmptyMeasureResult implements MeasureResult
{
    public final Map properties = Maps.emptyMap();
    
    public static void getAlignmentLines$annotations() {
    }
    
    @Override
    public final Map getProperties() {
        return this.properties;
    }
    
    @Override
    public final int getWidth() {
        return 0;
    }
    
    @Override
    public final int getHeight() {
        return 0;
    }
    
    @Override
    public final void release() {
    }
}
