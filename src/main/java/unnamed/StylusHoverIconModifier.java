/*
 * A pointer-icon modifier node that reacts only to stylus and eraser pointers. It applies a chosen
 * icon by writing it to the view owner found through the local pointer icon service.
 */
package unnamed;

public final class StylusHoverIconModifier extends AbstractPointerModifierNode {
    public static final int $stable = 8;
    public final String hoverIconKey;

    public StylusHoverIconModifier(PointerIcon icon, boolean overrideDescendants, TouchBoundsExpansion touchBoundsExpansion, int defaultsMask, DefaultConstructorMarker marker) {
        // In the defaults-mask constructor, bit 2 replaces overrideDescendants with false and bit
        // 4 replaces touchBoundsExpansion with null; for example, mask 6 replaces both.
        this(icon, (defaultsMask & 2) != 0 ? false : overrideDescendants, (defaultsMask & 4) != 0 ? null : touchBoundsExpansion);
    }

    public StylusHoverIconModifier(PointerIcon icon, boolean overrideDescendants, TouchBoundsExpansion touchBoundsExpansion) {
        super(icon, overrideDescendants, touchBoundsExpansion);
        this.hoverIconKey = "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }

    @Override
    public final void applyTarget(PointerIcon value) {
        // If no view owner is found the icon is dropped; a non-null owner must be a
        // ComposeViewOwner or the cast fails.
        ViewOwner viewOwner = (ViewOwner)CompositionLocalConsumers.currentValueOf(this, CompositionLocals.getLocalPointerIconService());
        if(viewOwner != null) {
            ((ComposeViewOwner)viewOwner).pointerIcon = value;
        }
    }

    @Override
    public final boolean matchesKey(int pointerType) {
        PointerTypeCompanion companion = PointerType.Companion;
        companion.getClass();
        if(PointerType.equals_impl0(pointerType, PointerType.STYLUS)) {
            return true;
        }
        companion.getClass();
        if(PointerType.equals_impl0(pointerType, PointerType.ERASER)) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getValue() {
        // Returns the fixed key string set in the constructor, not the icon.
        return this.hoverIconKey;
    }
}
