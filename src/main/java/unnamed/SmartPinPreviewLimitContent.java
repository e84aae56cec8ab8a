/*
 * Composable lambda body for the smart pin preview limit bottom sheet. It captures a title,
 * message, dismissibility flag and two actions. On each invocation it either renders the sheet
 * content with them or skips its group when Compose allows it.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SmartPinPreviewLimitContent implements TriFunction {
    public final boolean dismissible;
    public final String message;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final String title;

    public SmartPinPreviewLimitContent(String str, String str2, boolean z, Function0 function0, Function0 function02) {
        this.title = str;
        this.message = str2;
        this.dismissible = z;
        this.primaryAction = function0;
        this.secondaryAction = function02;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ComposableHolder composableHolder = (ComposableHolder) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        composableHolder.getClass();
        // When the holder's change bits (mask 6) are unset, they are computed now: 4 means
        // changed, 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(composableHolder) ? 4 : 2;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Skipping is allowed only when the bits under mask 19 equal 18: bit 16 set, holder bit 2
        // meaning unchanged, and force bit 1 clear.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1397372440, intValue, -1, "com.torberio.scoop.presentation.reader.compose.smartpin.ReaderSmartPinPreviewLimitReachedBottomSheet.<anonymous> (ReaderSmartPinPreviewLimitReachedBottomSheet.kt:54)");
            }
            // Only the holder's bits (mask 14) pass on as the child's change flags.
            SmartPinPreviewSheetKt.ReaderSmartPinPreviewLimitReachedBottomSheetContent(composableHolder, this.title, this.message, this.dismissible, this.primaryAction, this.secondaryAction, composerImpl, intValue & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the group's previous output.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
