/*
 * An observer handle that allows notification only while its wrapped node is attached. It also
 * exposes one shared ObserverLambda through a static accessor.
 */
package unnamed;

public final class ObserverScope implements ObserverHandle {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public static final ObserverLambda onObserveReadsChanged = new ObserverLambda(3);
    public final ObserverNode scope;

    public ObserverScope(ObserverNode observerNode) {
        this.scope = observerNode;
    }

    public static final Function1 access$getOnObserveReadsChanged$cp() {
        return onObserveReadsChanged;
    }

    @Override // unnamed.ObserverHandle
    public final boolean shouldNotify() {
        // The scope is cast to ModifierNode, so an ObserverNode that is not one throws
        // ClassCastException here.
        return ((ModifierNode) this.scope).node.attached;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
