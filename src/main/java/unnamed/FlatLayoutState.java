/*
 * Shared, stateless layout state whose execute does no layout work and only ends the given result
 * scope, ignoring every other argument.
 */
package unnamed;

public final class FlatLayoutState extends LayoutStateBase {
    public static final int $stable = 0;
    public static final FlatLayoutState INSTANCE = new FlatLayoutState(0, 0, 3, null);

    @Override
    public final void execute(LayoutOperations.Builder builder, ComposerSlot composerSlot, ResultScope resultScope, Measurer measurer, Snapshot snapshot) {
        resultScope.end();
    }

    public FlatLayoutState(int i, int i2, int i3, eo2 marker) {
        super(i, i2, i3, marker);
    }
}
