/*
 * Captures a call to one of two bottom-sheet composables together with all its arguments, and
 * replays that call when invoked with a Composer. variant selects the target: 0 calls the
 * out-of-radius content with state cast to ComposableHolder, and any other value calls the outer
 * sheet with state cast to ProductCallback. The Integer second argument is read but ignored, and
 * invoke always returns Unit.
 */
package unnamed;

public final class ComposeContentLambda implements SuspendFunction2 {
    public final int variant;
    public final Object state;
    public final String text;
    public final boolean flag;
    public final Supplier2 firstAction;
    public final Supplier2 secondAction;
    public final int changedFlags;

    public ComposeContentLambda(Object obj, String str, boolean z, Supplier2 supplier2, Supplier2 supplier22, int i, int i2) {
        this.variant = i2;
        this.state = obj;
        this.text = str;
        this.flag = z;
        this.firstAction = supplier2;
        this.secondAction = supplier22;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches OR the stored changed flags with 1 before updateChangedFlags and
                // pass the result as the composable's last argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReaderSmartPinBottomSheetKt.ReaderSmartPinOutOfRadiusBottomSheetContent((ComposableHolder) this.state, this.text, this.flag, this.firstAction, this.secondAction, composer, iUpdateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReaderSmartPinBottomSheetKt.ReaderSmartPinOutOfRadiusBottomSheet((ProductCallback) this.state, this.text, this.flag, this.firstAction, this.secondAction, composer2, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
