/*
 * A two-argument function object that re-invokes a composable with the stored state, content
 * lambda and changed flags. switchIndex picks the composable: 0 calls Canvas, and 1 or any other
 * value calls SmartPinScannerViewfinder.
 */
package unnamed;

public final class ContentWrapper implements Function2 {

    public final int switchIndex;
    public final Function1 content;
    public final Modifier3 state;
    public final int changedFlags;

    public ContentWrapper(Function1 content, Modifier3 state, int flags, int switchIndex) {

        this.switchIndex = switchIndex;
        this.content = content;
        this.state = state;
        this.changedFlags = flags;
    }

    /**
     * This form always selects the Canvas branch, since switchIndex is 0. Its parameters come in a
     * different order from the four-argument constructor.
     */
    public ContentWrapper(Modifier3 state, Function1 content, int flags) {

        this.switchIndex = 0;
        this.state = state;
        this.content = content;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object changed) {

        var composer = (Composer) p1;

        switch (switchIndex) {
            case 0: {
                // Bit 0 is set before the flags pass through updateChangedFlags; for example,
                // stored flags 6 become 7.
                int flags = this.changedFlags | 1;
                int changed2 = ComposeRuntimeUtils.updateChangedFlags(flags);

                CanvasKt.Canvas(this.state, this.content, composer, changed2);

                return Unit.INSTANCE;
            }

            case 1: {
                int flags = this.changedFlags | 1;
                int changed2 = ComposeRuntimeUtils.updateChangedFlags(flags);

                SmartPinScannerViewfinderKt.SmartPinScannerViewfinder(this.state, this.content, composer, changed2);

                return Unit.INSTANCE;
            }
        }

        // Any index other than 0 or 1 reaches this point and behaves exactly like index 1.
        int flags = this.changedFlags | 1;
        int changed2 = ComposeRuntimeUtils.updateChangedFlags(flags);

        SmartPinScannerViewfinderKt.SmartPinScannerViewfinder(this.state, this.content, composer, changed2);

        return Unit.INSTANCE;
    }
}
