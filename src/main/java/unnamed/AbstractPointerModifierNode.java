/*
 * Tracks which pointer icon applies while a pointer of a matching kind hovers over this node in
 * the node tree. On the Main pass, an enter event sets pendingInvalidate and resolves an icon, and
 * an exit event clears that flag and hands the choice back to an ancestor, or clears it with
 * applyTarget(null). Resolution prefers a non-null target from the node the ancestor traversal
 * stores in its holder, and otherwise uses this node's own target. The enabled, pendingInvalidate
 * and target fields are shared by these paths, and subclasses decide which pointer types count
 * (matchesKey) and what applying an icon means (applyTarget).
 */
package unnamed;

import java.util.List;

public abstract class AbstractPointerModifierNode extends ModifierNode implements ValueProvider, PlayerEventListener2, DensityAwareNode {
    public static final int $stable = 8;
    /**
     * When false, refreshDescendants first walks the descendants, and that walk can clear the flag
     * that allows this node to resolve its icon.
     */
    public boolean enabled;
    public TouchBoundsExpansion bounds;
    public PointerIcon target;
    /**
     * Set on enter and cleared by clearPendingAndReset; while it is false, clearPendingAndReset
     * and updateEnabled do nothing beyond updating enabled.
     */
    public boolean pendingInvalidate;

    /**
     * Default-argument constructor: bit 2 of i replaces z with false and bit 4 replaces the bounds
     * with null, so i = 6 gives a disabled node with no touch bounds expansion.
     */
    public AbstractPointerModifierNode(PointerIcon pointerIcon, boolean z, TouchBoundsExpansion touchBoundsExpansion, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(pointerIcon, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : touchBoundsExpansion);
    }

    /**
     * Receives the resolved icon, or null when the pointer has left and the ancestor lookup stores
     * no node.
     */
    public abstract void applyTarget(PointerIcon newTarget);

    /**
     * Tested against each pointer change's type in onDataReceived; the first change that matches
     * decides whether the event is handled.
     */
    public abstract boolean matchesKey(int key);

    @Override
    public final long getTimeoutMs() {
        TouchBoundsExpansion touchBoundsExpansion = this.bounds;
        if (touchBoundsExpansion != null) {
            Density requireDensity = NodeChainKt.requireDensity(this);
            PackedBoundsCompanion companion = PackedBounds.Companion;
            int leftPx = requireDensity.roundToPx(touchBoundsExpansion.left);
            int topPx = requireDensity.roundToPx(touchBoundsExpansion.top);
            int rightPx = requireDensity.roundToPx(touchBoundsExpansion.right);
            int bottomPx = requireDensity.roundToPx(touchBoundsExpansion.bottom);
            boolean relative = touchBoundsExpansion.relative;
            companion.getClass();
            return PackedBounds.constructor_impl(PackedBoundsCompanion.pack(leftPx, topPx, rightPx, bottomPx, relative));
        }
        return PackedBounds.none;
    }

    @Override
    public final void onDataReceived(PointerEvent event, PointerEventPass pass, long boundsSize) {
        // Other passes are ignored. Once one change matches, the event kind alone decides the
        // outcome, and kinds other than enter and exit return without checking the remaining
        // changes.
        if (pass == PointerEventPass.Main) {
            List list = event.changes;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (matchesKey(((PointerInputEventData) list.get(i)).type)) {
                    int type = event.type;
                    PointerEventKind.Companion.getClass();
                    if (PointerEventKind.equals_impl0(type, PointerEventKind.enter)) {
                        // The flag is set before refreshing so that a later exit, reset or enabled
                        // change knows this node claimed the icon.
                        this.pendingInvalidate = true;
                        refreshDescendants();
                        return;
                    }
                    if (PointerEventKind.equals_impl0(event.type, PointerEventKind.exit)) {
                        clearPendingAndReset();
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * The holder starts empty; if the traversal leaves it empty, or the node it stores has a null
     * target, this node's own target is applied, which may itself be null.
     */
    public final void updateTargetFromAncestors() {
        ValueHolder3 valueHolder3 = new ValueHolder3();
        StyleTraversal.traverseAncestors(this, new EventBusEventFlow(2, valueHolder3));
        AbstractPointerModifierNode abstractPointerModifierNode = (AbstractPointerModifierNode) valueHolder3.value;
        PointerIcon newTarget;
        if (abstractPointerModifierNode == null || (newTarget = abstractPointerModifierNode.target) == null) {
            newTarget = this.target;
        }
        applyTarget(newTarget);
    }

    public final void refreshDescendants() {
        // Starts true so an enabled node always resolves; only the descendant walk made while
        // disabled can set it to false and skip resolution.
        BooleanHolder booleanHolder = new BooleanHolder();
        booleanHolder.value = true;
        if (!this.enabled) {
            StyleTraversal.traverseDescendants(this, new KeyMatchPredicate(booleanHolder, 9));
        }
        if (booleanHolder.value) {
            updateTargetFromAncestors();
        }
    }

    public final void clearPendingAndReset() {
        // The flag is cleared before anything else, so a second reset, stop or exit after one
        // enter does nothing. A detached node only clears the flag.
        if (this.pendingInvalidate) {
            this.pendingInvalidate = false;
            if (this.attached) {
                ValueHolder3 valueHolder3 = new ValueHolder3();
                StyleTraversal.traverseAncestors(this, new EventBusEventFlow(4, valueHolder3));
                AbstractPointerModifierNode ancestor = (AbstractPointerModifierNode) valueHolder3.value;
                // A stored ancestor resolves its own icon, walking further up from there; with
                // none, the icon is cleared.
                if (ancestor != null) {
                    ancestor.updateTargetFromAncestors();
                    return;
                }
                applyTarget(null);
            }
        }
    }

    /**
     * Does nothing when the value is unchanged. Enabling while pending resolves from this node.
     * Disabling while pending resolves from the descendant that the traversal stores, or from this
     * node when none is stored.
     */
    public final void updateEnabled(boolean enabled) {
        AbstractPointerModifierNode node = this;
        if (this.enabled != enabled) {
            this.enabled = enabled;
            boolean pending = this.pendingInvalidate;
            if (enabled) {
                if (pending) {
                    updateTargetFromAncestors();
                    return;
                }
            } else if (pending) {
                if (!enabled) {
                    ValueHolder3 valueHolder3 = new ValueHolder3();
                    StyleTraversal.traverseDescendants(this, new EventBusEventFlow(3, valueHolder3));
                    AbstractPointerModifierNode descendant = (AbstractPointerModifierNode) valueHolder3.value;
                    if (descendant != null) {
                        node = descendant;
                    }
                }
                node.updateTargetFromAncestors();
            }
        }
    }

    @Override
    public final void onReset() {
        clearPendingAndReset();
    }

    @Override
    public final void onStopped() {
        clearPendingAndReset();
    }

    /**
     * pendingInvalidate starts false, so no icon work happens until an enter event arrives.
     */
    public AbstractPointerModifierNode(PointerIcon pointerIcon, boolean z, TouchBoundsExpansion touchBoundsExpansion) {
        this.bounds = touchBoundsExpansion;
        this.target = pointerIcon;
        this.enabled = z;
    }
}
