/*
 * Holds one measurement result: width, height, an alignment-line map and two callbacks. release()
 * runs the placement callback with the owner node's placement scope. Every other member just
 * returns a constructor argument.
 */
package unnamed;

import java.util.Map;

public final class MeasureResultImpl implements MeasuredContent {
    public final Function1 placementBlock;
    public final DensityScopeDelegate owner;
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Function1 rulerBlock;

    /**
     * The parameter order differs from the field order. The fourth argument becomes rulerBlock,
     * which getLayoutCallback returns, and the fifth becomes placementBlock, which release runs.
     */
    public MeasureResultImpl(int i, int i2, Map map, Function1 function1, Function1 function12, DensityScopeDelegate densityScopeDelegate) {
        this.placementBlock = function12;
        this.owner = densityScopeDelegate;
        this.width = i;
        this.height = i2;
        this.alignmentLines = map;
        this.rulerBlock = function1;
    }

    public static void getAlignmentLines$annotations() {
    }

    @Override // unnamed.MeasuredContent
    public final void release() {
        // The placement scope is read from the owner's node on each release call, not captured at
        // construction.
        Placeable.PlacementScope placementScope = this.owner.node.placementScope;
        this.placementBlock.invoke(placementScope);
    }

    @Override // unnamed.MeasuredContent
    public final Map getProperties() {
        return this.alignmentLines;
    }

    @Override // unnamed.MeasuredContent
    public final Function1 getLayoutCallback() {
        return this.rulerBlock;
    }

    @Override // unnamed.MeasuredContent
    public final int getHeight() {
        return this.height;
    }

    @Override // unnamed.MeasuredContent
    public final int getWidth() {
        return this.width;
    }
}
