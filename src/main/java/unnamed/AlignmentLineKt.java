/*
 * Holds two shared horizontal alignment lines, one built from MinFunction and one from
 * MaxFunction, plus a helper that applies any line's merger to two positions.
 */
package unnamed;

public abstract class AlignmentLineKt {

    public static final HorizontalAlignmentLine firstBaseline = new HorizontalAlignmentLine(MinFunction.INSTANCE);
    public static final HorizontalAlignmentLine lastBaseline = new HorizontalAlignmentLine(MaxFunction.INSTANCE);

    public static final HorizontalAlignmentLine getFirstBaseline() {
        return firstBaseline;
    }

    public static final HorizontalAlignmentLine getLastBaseline() {
        return lastBaseline;
    }

    /**
     * Boxes both positions as Integer, calls the line's merger function and unboxes its Number
     * result back to int.
     */
    public static final int merge(AlignmentLine alignmentLine, int position1, int position2) {
        return ((Number) alignmentLine.merger.invoke(Integer.valueOf(position1), Integer.valueOf(position2))).intValue();
    }
}
