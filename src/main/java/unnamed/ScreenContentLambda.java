/*
 * Composable content lambda for two top bars: kind 0 draws the smart-pin product list bar and any
 * other kind draws the smart-pin scanner bar, both wired to the same back and menu callbacks. Each
 * call reads the composer and the change flags, skips the group when nothing needs drawing, and
 * wraps the drawing in trace events while tracing runs.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ScreenContentLambda implements SuspendFunction2 {
    public final int kind;
    public final Function0 onBack;
    public final Function0 onMenu;

    public ScreenContentLambda(Function0 onBack, Function0 onMenu, int i) {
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
                // Bit 0 of changed and whether its low two bits differ from 2 decide rendering.
                // For example, changed = 2 makes the second argument false, so the composer may
                // skip.
                if (handle.shouldRender(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The trace key and source text name this group. Start and end must pair,
                        // so the end call sits behind the same tracing check.
                        ComposerKt.traceEventStart(-32034455, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListScreen.<anonymous> (SmartPinProductListScreen.kt:187)");
                    }
                    SmartPinProductListTopBarKt.SmartPinProductListTopBar(this.onBack, this.onMenu, null, handle, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When not rendering, skipGroup moves the composer past this group's stored
                    // content so later groups stay aligned.
                    handle.skipGroup();
                }
                break;
            }

            default: {
                ComposerHandle handle = (ComposerHandle) composer;
                if (handle.shouldRender(changed & 1, (changed & 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1705193, changed, -1,
                                "com.torberio.scoop.presentation.smartpin.scanner.SmartPinScannerScreen.<anonymous> (SmartPinScannerScreen.kt:165)");
                    }
                    SmartPinScannerTopAppBarKt.SmartPinScannerTopAppBar(this.onBack, this.onMenu, null, handle, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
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
