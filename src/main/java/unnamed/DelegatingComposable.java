/*
 * Captures a bottom-sheet state holder, its content and its change flags, and replays the call
 * later. Kind 0 draws the empty bottom sheet, and any other kind draws the secondary one. Both get
 * the same state and content.
 */
package unnamed;

public final class DelegatingComposable implements SuspendFunction2 {
    public final int kind;
    public final ComposableHolder state;
    public final Supplier2 content;
    public final int changed;

    public DelegatingComposable(ComposableHolder state, Supplier2 content, int $changed, int kind) {
        // The caller supplies kind directly, so any nonzero value, not just 1, selects the
        // secondary sheet.
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $changed;
        switch(this.kind) {
            case 0: {
                ((Integer)changedArg).intValue();
                // Bit 1 is forced on in the stored flags, so stored flags of 4 become 5; the
                // incoming changed argument is only unboxed.
                $changed = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                EmptyBottomSheetKt.EmptyBottomSheet(this.state, this.content, ((Composer)composerArg), $changed);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)changedArg).intValue();
                $changed = ComposeRuntimeUtils.updateChangedFlags(this.changed | 1);
                SecondaryBottomSheetKt.SecondaryBottomSheet(this.state, this.content, ((Composer)composerArg), $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
