/*
 * Builds pausable or reusable compositions for a layout node under a parent composition, each with
 * an applier created from that node.
 */
package unnamed;

public abstract class SubcompositionFactory {
    public static final PausableSubcomposition createPausableSubcomposition(LayoutNode layoutNode, CompositionParent compositionParent) {
        return PausableCompositions.PausableComposition(ApplierFactory.createApplier(layoutNode), compositionParent);
    }

    public static final ReusableSubcomposition createSubcomposition(LayoutNode layoutNode, CompositionParent compositionParent) {
        return ReusableCompositions.ReusableComposition(ApplierFactory.createApplier(layoutNode), compositionParent);
    }
}
