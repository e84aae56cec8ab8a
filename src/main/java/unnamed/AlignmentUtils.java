/*
 * Finds where an alignment line sits in a layout node's own coordinates, taking the value the
 * node's measure result already reports, or else the child's value shifted by the child's placed
 * position; Integer.MIN_VALUE means the line is not defined.
 */
package unnamed;

public abstract class AlignmentUtils {
    public static final int _access$calculateAlignmentAndPlaceChildAsNeeded(DensityScope layoutNode, AlignmentLine alignmentLine) {
        DensityScope child = layoutNode.getChild();
        if (child == null) {
            IllegalStateHelper.throwIllegalStateException("Child of " + layoutNode + " cannot be null when calculating alignment line");
        }
        // A value already reported by the measure result wins, and a null entry there counts as
        // undefined.
        if (layoutNode.getMeasureResult().getAlignmentLines().containsKey(alignmentLine)) {
            Integer num = (Integer) layoutNode.getMeasureResult().getAlignmentLines().get(alignmentLine);
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        int linePosition = child.calculateAlignmentLine(alignmentLine);
        if (linePosition == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // Placing the child sets its position, and the two flags are raised only for this
        // replace() call and then restored to their earlier values.
        boolean wasPlacingForAlignment = child.placingForAlignment;
        boolean wasShallowPlacing = layoutNode.shallowPlacing;
        child.placingForAlignment = true;
        layoutNode.shallowPlacing = true;
        layoutNode.replace();
        child.placingForAlignment = wasPlacingForAlignment;
        layoutNode.shallowPlacing = wasShallowPlacing;
        int offset;
        // A horizontal line is measured along y and any other along x; for example, a child placed
        // at y 10 whose line is at 24 gives 34.
        if (alignmentLine instanceof HorizontalAlignmentLine) {
            offset = IntOffset.getY_impl(child.getPosition());
        } else {
            offset = IntOffset.getX_impl(child.getPosition());
        }
        return offset + linePosition;
    }
}
