/*
 * Reads a composition local's current value for a modifier node from its layout node's locals map.
 * The node must be attached, or an IllegalStateException is raised before the map is read.
 */
package unnamed;

public abstract class CompositionLocalAccess {
    public static final <T> T currentValueOf(DensityAwareNode densityAwareNode, StateSource stateSource) {
        if (!((ModifierNode) densityAwareNode).nodeCoordinator.isAttached) {
            IllegalStateHelper.throwIllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        PersistentCompositionLocalMap persistentCompositionLocalMap = (PersistentCompositionLocalMap) NodeChainKt.requireLayoutNode(densityAwareNode).compositionLocals;
        persistentCompositionLocalMap.getClass();
        return StateReader.read(persistentCompositionLocalMap, stateSource);
    }
}
