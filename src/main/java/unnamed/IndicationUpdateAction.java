/*
 * Supplier run against a target node in one of two modes: mode 0 reads the current indication from
 * composition locals and stores it as the node's indication factory, rebuilding the indication
 * node when the factory changes; any other mode calls the node's click handler and returns true.
 */
package unnamed;

public final class IndicationUpdateAction implements Supplier2 {

    public final int mode;
    public final TargetOwner node;

    public IndicationUpdateAction(TargetOwner targetOwner, int mode) {
        this.mode = mode;
        if(mode == 0) {
            this.node = targetOwner;
            return;
        }
        this.node = targetOwner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        TargetOwner node = this.node;
        switch (mode) {
            case 0:
                Indication indication = (Indication) CompositionLocals.currentValueOf(node, IndicationKt.getLocalIndication());
                // Any other indication type goes to the argument-exception helper with a message
                // naming the unsupported value.
                if (!(indication instanceof IndicationNodeFactory)) {
                    Preconditions3.throwIllegalArgumentException(IndicationErrors._access$unsupportedIndicationExceptionMessage(indication));
                }
                IndicationNodeFactory oldIndicationNodeFactory = node.indicationNodeFactory;
                IndicationNodeFactory newIndicationNodeFactory = (IndicationNodeFactory) indication;
                node.indicationNodeFactory = newIndicationNodeFactory;
                // Nothing is rebuilt on the first assignment, when the old factory is null, or
                // when the new factory equals the old one.
                if (oldIndicationNodeFactory != null && !Intrinsics.areEqual(newIndicationNodeFactory, oldIndicationNodeFactory)) {
                    LifecycleCallbacks indicationNode = node.indicationNode;
                    // A rebuild happens if a node exists, or eagerly when lazy creation is off;
                    // the old node is undelegated before initIndicationNode makes a new one.
                    if (indicationNode != null || !node.lazilyCreateIndication) {
                        if (indicationNode != null) {
                            node.undelegate(indicationNode);
                        }
                        node.indicationNode = null;
                        node.initIndicationNode();
                    }
                }
                return Unit.INSTANCE;
            default:
                node.onClick();
                return Boolean.TRUE;
        }
    }
}
