/*
 * Reports focus semantics for a node that hosts an embedded view. The node is focusable only while
 * it is attached and the view has something focusable. When a view inside it holds focus, that
 * view's rectangle, relative to the embedded view, is sent as a focus request.
 */
package unnamed;

import android.view.View;

public final class FocusSemanticsNode extends ModifierNode implements FocusPropertiesProvider {

    @Override
    public final void applySemantics(FocusEnterExitListener focusEnterExit) {

        View embeddedView = EmbeddedViewFocusKt._access$getEmbeddedView(this);

        boolean isInEmbeddedMode = node.isAttached && EmbeddedViewFocusKt._access$getEmbeddedView(this).hasFocusable();
        focusEnterExit.setFocusable(isInEmbeddedMode);

        View embeddedView2 = embeddedView.findFocus();

        // findFocus returns null when nothing in the view is focused, and then no rectangle is
        // requested.
        if (embeddedView2 != null) {

            Rect2 focusRect =
                    FocusRectHelpers.calculateFocusRectRelativeTo(embeddedView2, embeddedView);

            if (focusRect != null) {
                focusEnterExit.onFocusRequest(focusRect);
            }
        }
    }
}
