/*
 * Pairs a FloatingActionButton with a BottomAppBarInsetsListener, with identity defined by the
 * listener alone.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabPair {
    public final FloatingActionButton fab;
    public final BottomAppBarInsetsListener visibilityListener;

    public FabPair(FloatingActionButton fab, BottomAppBarInsetsListener visibilityListener) {
        this.fab = fab;
        this.visibilityListener = visibilityListener;
    }

    @Override
    public final boolean equals(Object other) {
        // The fab is ignored, so two pairs with different buttons but equal listeners are equal;
        // hashCode uses the same field so the two methods agree.
        return other instanceof FabPair && ((FabPair) other).visibilityListener.equals(visibilityListener);
    }

    @Override
    public final int hashCode() {
        return visibilityListener.hashCode();
    }
}
