/*
 * A three-argument callback that takes a measured width, a measured height and a placement
 * function. It adds fixed extra width and height to them, bounds each sum by the stored
 * constraints, and asks the host's layout scope for a layout with an empty map and the given
 * placement.
 */
package unnamed;

import java.util.Map;

public final class MeasureLambda implements TriFunction {
    /**
     * Chooses the switch branch in invoke, but both branches compute the same result.
     */
    public final int classId;
    public final MeasureHost measureHost;
    public final long constraints;
    public final int extraWidth;
    public final int extraHeight;

    public MeasureLambda(MeasureHost measureHost, long constraints, int extraWidth, int extraHeight, int classId) {
        this.classId = classId;
        this.measureHost = measureHost;
        this.constraints = constraints;
        this.extraWidth = extraWidth;
        this.extraHeight = extraHeight;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int classId = this.classId;
        int extraHeight = this.extraHeight;
        int extraWidth = this.extraWidth;
        long constraints = this.constraints;
        MeasureHost measureHost = this.measureHost;
        // The first two arguments must be Integer width then height, and the third a
        // UnaryFunction; other types throw ClassCastException, and a null Integer throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        UnaryFunction placement = (UnaryFunction) obj3;
        switch (classId) {
            case 0: {
                // Example: a measured width of 100 with extraWidth 16 gives 116, which
                // constrainWidth then fits to the constraints; height is handled the same way with
                // extraHeight.
                int constrainWidth_K40F9xA = ConstraintsUtil.constrainWidth_K40F9xA(constraints, intValue + extraWidth);
                int constrainHeight_K40F9xA = ConstraintsUtil.constrainHeight_K40F9xA(constraints, intValue2 + extraHeight);
                Map emptyMap = CollectionsUtil.emptyMap();
                return measureHost.scope.layout(constrainWidth_K40F9xA, constrainHeight_K40F9xA, emptyMap, placement);
            }
            default: {
                int constrainWidth_K40F9xA = ConstraintsUtil.constrainWidth_K40F9xA(constraints, intValue + extraWidth);
                int constrainHeight_K40F9xA = ConstraintsUtil.constrainHeight_K40F9xA(constraints, intValue2 + extraHeight);
                Map emptyMap = CollectionsUtil.emptyMap();
                return measureHost.scope.layout(constrainWidth_K40F9xA, constrainHeight_K40F9xA, emptyMap, placement);
            }
        }
    }
}
