/*
 * Compose content lambda for a modal bottom sheet: when showContent is true it emits ed7.a with
 * the product callback, coroutine scope and content supplier, otherwise an empty group. It follows
 * the composable shape of skip check, optional trace start, one keyed group, trace end, then a
 * return of the unit instance.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ModalSheetContentLambda implements rg4 {
    public final boolean showContent;
    public final ProductCallback productCallback;
    public final CoroutineScope scope;
    public final Function0 content;


    public ModalSheetContentLambda(boolean z, ProductCallback productCallback, CoroutineScope coroutineScope, Function0 supplier2) {
        this.showContent = z;
        this.productCallback = productCallback;
        this.scope = coroutineScope;
        this.content = supplier2;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        gz1 composer = (gz1) obj;
        int intValue = ((Integer) obj2).intValue();
        ji4 composerImpl = (ji4) composer;
        // Bit 0 of the changed flags, and whether bits 0 and 1 differ from 2, let Z decide if work
        // is needed; when it says no, c0 skips the body and the lambda returns at once.
        if (!composerImpl.Z(intValue & 1, (intValue & 3) != 2)) {
            composerImpl.c0();
            return cfc.INSTANCE;
        }
        if (lz1.isTraceInProgress()) {
            lz1.traceEventStart(543256595, intValue, -1, "com.torberio.scoop.core.ui.compose.modalbottomsheet.ModalBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet3.kt:292)");
        }

        if (this.showContent) {
            // Each branch opens a group with its own key and closes it with z(false), so the start
            // and end stay matched either way.
            composerImpl.l0(720498617);
            ed7.a(this.productCallback, this.scope, this.content, null, composerImpl, 0);
            composerImpl.z(false);
        } else {
            composerImpl.l0(720735023);
            composerImpl.z(false);
        }

        if (lz1.isTraceInProgress()) {
            lz1.traceEventEnd();
        }


        return cfc.INSTANCE;
    }
}
