/*
 * Base shape: isAnimatable tests for AnimatableShape, and the default moveTo draws one straight
 * edge to (length, 0), ignoring center and fraction.
 */
package unnamed;

public class ShapeBase {
    public boolean isAnimatable() {
        return this instanceof AnimatableShape;
    }

    public void moveTo(float length, float center, float fraction, EdgePath edgePath) {
        edgePath.lineTo(length, 0.0f);
    }
}
