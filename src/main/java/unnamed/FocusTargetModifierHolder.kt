/*
 * A node that delegates to a FocusTargetModifierNode with Fixed focusability.
 */
package unnamed

public class FocusTargetModifierHolder : DelegatingNode() {
    init {
        delegate(FocusTargetModifierNode(FocusabilityMode.Fixed))
    }
}
