/*
 * Layout modifier node that measures its child through the alignment-line offset measure. It first
 * turns its two stored offsets from packed text-unit values into Dp.
 */
package unnamed;

public final class OffsetModifier extends ModifierNode implements LayoutMeasurer {
    public AlignmentLine alignmentLine;
    /**
     * Both offsets are packed TextUnit values. They are not final, so a newly stored value applies
     * on the next measure.
     */
    public long xOffset;
    public long yOffset;

    public OffsetModifier(AlignmentLine alignmentLine, long xOffset, long yOffset, DefaultConstructorMarker marker) {
        this.alignmentLine = alignmentLine;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final MeasuredContent measure(LayoutScope scope, Measurable measurable, long constraints) {
        AlignmentLine alignmentLine = this.alignmentLine;
        // An offset with an unspecified unit type is passed on as Dp.Unspecified
        float xDp;
        if (TextUnit.getRawType_impl(this.xOffset) == 0L) {
            xDp = Dp.Unspecified;
        } else {
            // toDp goes through the measure scope, so the result depends on that scope's density
            // values.
            xDp = scope.toDp(this.xOffset);
        }

        float yDp;
        if (TextUnit.getRawType_impl(this.yOffset) == 0L) {
            yDp = Dp.Unspecified;
        } else {
            yDp = scope.toDp(this.yOffset);
        }

        return AlignmentLineKt._access$alignmentLineOffsetMeasure_tjqqzMA(scope, alignmentLine, xDp, yDp, measurable, constraints);
    }
}
