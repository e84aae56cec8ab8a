/*
 * Adds canNest, viewID and level, taken from z, i and level, to the bitGrid and gridPoints passed
 * to the KeysetHandleBase constructor.
 */
package unnamed;

public final class ParameterizedKeyset extends KeysetHandleBase {
    public final boolean canNest;
    public final int viewID;
    public final int level;

    public ParameterizedKeyset(BitGrid bitGrid, GridPoint[] gridPoints, boolean z, int i, int level) {
        super(bitGrid, gridPoints);
        this.canNest = z;
        this.viewID = i;
        this.level = level;
    }
}
