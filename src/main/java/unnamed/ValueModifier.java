/*
 * A shared modifier instance for the key built by ValueKey.constructor_impl(0). applyTo reads the
 * node's state for that key, adds it to the host's entries and attaches it to the host's owner.
 * getDisplayName returns "value" for that key and defers to the base class for any other.
 */
package unnamed;

public final class ValueModifier extends ValueModifierBase {
    public static final ValueModifier INSTANCE = new ValueModifier(0, 1, 1, null);

    @Override // unnamed.ValueModifierBase
    public final void applyTo(ModifierScope.Node node, ComposerSlot composerSlot, LayoutContext layoutContext, ModifierHost modifierHost, ModifierContext modifierContext) {
        ValueState hp = (ValueState) node.get(ValueKey.constructor_impl(0));
        // The cast requires the host to be a ModifierHostImpl; any other implementation throws
        // ClassCastException.
        ModifierHostImpl hostImpl = (ModifierHostImpl) modifierHost;
        // The state is recorded in entries before it is attached to the owner.
        hostImpl.entries.add(hp);
        hostImpl.owner.attach(hp);
    }

    @Override // unnamed.ValueModifierBase
    public final String getDisplayName(int i) {
        return ValueKey.equals_impl0(i, ValueKey.constructor_impl(0)) ? "value" : super.getDisplayName(i);
    }

    public ValueModifier(int i, int i1, int i2, ConstructorMarker marker) {
        super(i, i1, i2, marker);
    }
}
