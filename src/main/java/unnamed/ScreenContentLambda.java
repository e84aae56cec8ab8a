package unnamed;

public final class ScreenContentLambda implements SuspendFunction2 {
    public final int kind;
    public final Supplier2 onBack;
    public final Supplier2 onMenu;

    public ScreenContentLambda(Supplier2 onBack, Supplier2 onMenu, int i) {
        this.kind = i;
        this.onBack = onBack;
        this.onMenu = onMenu;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeAnimatedVector composer = ((ComposeAnimatedVector) obj);
        int changed = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                ComposerHandle handle = (ComposerHandle) composer;
                if (handle.shouldRender(changed & 1, (changed & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(-32034455, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListScreen.<anonymous> (SmartPinProductListScreen.kt:187)");
                    }
                    SmartPinProductListTopBarKt.SmartPinProductListTopBar(this.onBack, this.onMenu, null, handle, 0, 4);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    handle.skipGroup();
                }
                break;
            }

            default: {
                ComposerHandle handle = (ComposerHandle) composer;
                if (handle.shouldRender(changed & 1, (changed & 3) != 2)) {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(1705193, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerScreen.<anonymous> (SmartPinScannerScreen.kt:165)");
                    }
                    SmartPinScannerTopAppBarKt.SmartPinScannerTopAppBar(this.onBack, this.onMenu, null, handle, 0, 4);
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd();
                    }
                } else {
                    handle.skipGroup();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
