/*
 * Serves as a visitor for a tree walk that looks for a drag-and-drop target. Each node it is given
 * is checked against the target set of the drag-and-drop manager that belongs to the stored node.
 * The node must also pass a position test against the source scope's position in the root. The
 * first node that passes both checks is written into resultHolder, and the walk is then cancelled.
 */
package unnamed;

public final class DragTargetTraversal implements Function1 {
    public final ValueHolder3 resultHolder;
    public final LayoutTreeNode node;
    public final TraversalScope source;

    public DragTargetTraversal(ValueHolder3 valueHolder3, LayoutTreeNode node, TraversalScope traversalScope) {
        this.resultHolder = valueHolder3;
        this.node = node;
        this.source = traversalScope;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ValueProvider valueProvider = (ValueProvider) obj;
        LayoutTreeNode node = (LayoutTreeNode) valueProvider;
        boolean z = ((DragAndDropManager) LayoutTreeNode._access$getDragAndDropManager(this.node)).targets.contains(node);
        TraversalResult traversalResult = TraversalResult.ContinueTraversal;
        // A node that fails either check leaves resultHolder unchanged and lets the walk go on to
        // later nodes.
        if (z && TreeTraversal._access$contains_Uv8p0NA(node, TraversalPositions.getPositionInRoot(this.source))) {
            this.resultHolder.value = valueProvider;
            return TraversalResult.CancelTraversal;
        }
        return traversalResult;
    }
}
