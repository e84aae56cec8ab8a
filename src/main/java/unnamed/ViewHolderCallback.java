/*
 * One Function1 class that serves three callbacks for an AndroidViewHolder and its LayoutNode,
 * chosen by kind. Kind 0 takes new layout coordinates: it lays the holder out, compares the screen
 * location and size with the previous values, and dispatches window insets again if either
 * changed. Kind 1 takes a LayoutOwner and, for an AndroidComposeView, registers the holder in its
 * views handler and sets accessibility, then parents View b under the holder. Any other kind only
 * lays the holder out again.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

public final class ViewHolderCallback implements Function1 {
    /**
     * Fixed per instance; selects which branch invoke runs.
     */
    public final int kind;
    public final AndroidViewHolder holder;
    public final LayoutNode layoutNode;

    public ViewHolderCallback(AndroidViewHolder androidViewHolder, LayoutNode layoutNode, int kind) {
        this.kind = kind;
        this.holder = androidViewHolder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        LayoutNode layoutNode = this.layoutNode;
        AndroidViewHolder androidViewHolder = this.holder;
        switch (kind) {
            case 0:
                LayoutCoordinatesRef layoutCoordinatesRef = (LayoutCoordinatesRef) arg;
                AndroidViewHolder.Companion companion = AndroidViewHolder.Companion;
                AndroidViewHolderUtils._access$layoutAccordingTo(androidViewHolder, layoutNode);
                ((AndroidComposeView) androidViewHolder.c).E = true;
                // The old x and y are copied out before getLocationOnScreen overwrites the same
                // array in place, which makes the moved check possible. For example, old (10, 20)
                // and new (10, 36) counts as moved.
                int[] location = androidViewHolder.n;
                int oldX = location[0];
                int oldY = location[1];
                View view = androidViewHolder.b;
                view.getLocationOnScreen(location);
                long oldSize = androidViewHolder.o;
                long newSize = layoutCoordinatesRef.getSize();
                // The new size is stored first; the comparison below uses the local oldSize.
                androidViewHolder.o = newSize;
                InsetsCompat insetsCompat = androidViewHolder.p;
                // Re-dispatch insets when the view moved on screen or changed size
                if (insetsCompat != null && (oldX != location[0] || oldY != location[1] || !IntSize.equals_impl0(oldSize, newSize))) {
                    WindowInsets insets = androidViewHolder.h(insetsCompat).toWindowInsets();
                    // When the conversion yields null, no insets are dispatched.
                    if (insets != null) {
                        view.dispatchApplyWindowInsets(insets);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LayoutOwner owner = (LayoutOwner) arg;
                AndroidViewHolder.Companion companion2 = AndroidViewHolder.Companion;
                View view2 = androidViewHolder.b;
                // Registration runs only when the owner is an AndroidComposeView; for any other
                // owner, only the parenting step below runs.
                AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                if (androidComposeView != null) {
                    // Both holder-to-node and node-to-holder maps are filled, and the holder is
                    // added as a child of the handler between the two puts.
                    androidComposeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(androidViewHolder, layoutNode);
                    androidComposeView.getAndroidViewsHandler$ui().addView(androidViewHolder);
                    androidComposeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(layoutNode, androidViewHolder);
                    androidViewHolder.setImportantForAccessibility(1);
                    ViewCompat.setAccessibilityDelegate(androidViewHolder, new AndroidViewAccessibilityDelegate(androidComposeView, layoutNode, androidComposeView));
                }
                // Adds the view only when this holder is not already its parent, so repeated calls
                // do not add it again.
                if (view2.getParent() != androidViewHolder) {
                    androidViewHolder.addView(view2);
                }
                return Unit.INSTANCE;
            default:
                // The placement scope argument is unused; only the layout is reapplied.
                Placeable.PlacementScope layout = (Placeable.PlacementScope) arg;
                AndroidViewHolderUtils._access$layoutAccordingTo(androidViewHolder, layoutNode);
                return Unit.INSTANCE;
        }
    }
}
