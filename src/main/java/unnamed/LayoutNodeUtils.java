package unnamed;

/**
 * Helpers for querying a node's layout coordinates and attachment state.
 */
public abstract class LayoutNodeUtils {
    public static final boolean isAttached(PlayerEventListener2 NestedScrollListenerNode) {
        return ((ModifierNode) NestedScrollListenerNode).owner.isAttached;
    }

    public static final LayoutCoordinatesRef getLayoutCoordinates(PlayerEventListener2 NestedScrollListenerNode) {
        return NodeChainKt.requireCoordinator_64DMado(NestedScrollListenerNode, NodeKindKt.constructor_impl(16));
    }
}
