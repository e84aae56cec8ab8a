/*
 * Holds static singletons created once at class load: a detached read scope and two
 * DrawCacheReadsChannel instances built with different numeric arguments. Accessor methods hand
 * them out. The class also reports whether a node's layout node chain is marked as updating.
 */
package unnamed;

public abstract class ModifierLocalSupport {
    public static final ModifierLocalReadScope detachedModifierLocalReadScope;
    public static final DrawCacheReadsChannel onDrawCacheReadsChanged;
    public static final DrawCacheReadsChannel updateModifierLocalConsumer;

    static {
        detachedModifierLocalReadScope = new ModifierLocalReadScope();
        onDrawCacheReadsChanged = new DrawCacheReadsChannel(26);
        updateModifierLocalConsumer = new DrawCacheReadsChannel(27);
    }

    public static final ModifierLocalReadScope access$getDetachedModifierLocalReadScope$p() {
        return detachedModifierLocalReadScope;
    }

    public static final NodeFunction access$getOnDrawCacheReadsChanged$p() {
        return onDrawCacheReadsChanged;
    }

    public static final NodeFunction access$getUpdateModifierLocalConsumer$p() {
        return updateModifierLocalConsumer;
    }

    public static final boolean _access$isChainUpdate(CompatModifierNode node) {
        // head.getClass() throws a NullPointerException if the chain has no head, so the call
        // fails before chainUpdating is read.
        ChainNode head = DelegatableNodes.requireLayoutNode(node).nodeChain.head;
        head.getClass();
        return head.chainUpdating;
    }
}
