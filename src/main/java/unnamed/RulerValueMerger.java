/*
 * A two-argument function that merges ruler values for a placement and a float start value and
 * returns the result as a Float. variant 0 passes false to the merge, and every other variant
 * passes true.
 */
package unnamed;

public final class RulerValueMerger implements BinaryFunction {
    public final int variant;
    public final RulerPath[] rulers;

    public RulerValueMerger(RulerPath[] rulerPaths, int i) {
        this.variant = i;
        this.rulers = rulerPaths;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return Float.valueOf(RulerMerging._access$mergeRulerValues((LayoutPlaceable.Placement) obj, false, this.rulers, ((Float) obj2).floatValue()));
            // Any nonzero variant lands here.
            default:
                return Float.valueOf(RulerMerging._access$mergeRulerValues((LayoutPlaceable.Placement) obj, true, this.rulers, ((Float) obj2).floatValue()));
        }
    }
}
