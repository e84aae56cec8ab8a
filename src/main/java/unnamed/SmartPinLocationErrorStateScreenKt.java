/*
 * Renders the smart pin error screen that matches the type of the error payload, choosing an
 * image, title, message and one or two button actions for each case. It follows the Compose
 * calling convention: the flags int i plus per-parameter change checks decide whether the body
 * runs, each payload type gets its own replace group, and a restart block is stored so the
 * function can be recomposed with the same arguments. Most branches use a back-to-main action as
 * their button, while the location cases add onEnableLocation, onRetry or onOpenSettings as a
 * primary action.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;

public abstract class SmartPinLocationErrorStateScreenKt {
    public static final void SmartPinLocationErrorStateScreen(final ErrorPayload errorPayload, final NoArgFunction onRetry, final NoArgFunction onEnableLocation, final NoArgFunction onOpenSettings, UiComposer composer, final int i) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-2143866271);
        // Each parameter owns a two-bit field in dirty: payload bits 1-2 (mask 6), onRetry bits
        // 4-5 (48), onEnableLocation bits 7-8 (384), onOpenSettings bits 10-11 (3072). When the
        // caller left a field at zero the composer is asked: changed sets the higher bit (4, 32,
        // 256, 2048), unchanged the lower (2, 16, 128, 1024), and bit 3 of i selects
        // changedInstance for the payload. For example, with i = 0, a new payload and the same
        // three lambdas, dirty is 4 + 16 + 128 + 1024 = 1172.
        int dirty = ((i & 6) == 0 ? i | (((i & 8) == 0 ? composerImpl.changed(errorPayload) : composerImpl.changedInstance(errorPayload)) ? 4 : 2) : i) | ((i & 48) == 0 ? composerImpl.changedInstance(onRetry) ? 32 : 16 : 0) | ((i & 384) == 0 ? composerImpl.changedInstance(onEnableLocation) ? 256 : 128 : 0) | ((i & 3072) == 0 ? composerImpl.changedInstance(onOpenSettings) ? 2048 : 1024 : 0);
        // Mask 1171 keeps bit 0 and the lower unchanged bit of each field, so it equals 1170 only
        // when all four arguments are unchanged and bit 0 is clear. In the 1172 example, 1172 &
        // 1171 = 1168, so the first argument is true and the body runs.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2143866271, dirty, -1, "com.torberio.scoop.presentation.smartpin.errorstate.SmartPinLocationErrorStateScreen (SmartPinLocationErrorStateScreen.kt:15)");
            }
            // This action is a button in every branch except the no-internet one.
            final NoArgFunction backToMainAction = SmartPinErrorScreens.rememberSmartPinBackToMainAction(composerImpl, 0);
            // Each payload type opens a replace group with its own key, so switching to another
            // error type discards the previous screen's slots instead of reusing them.
            if (errorPayload instanceof DeviceUntrustedState) {
                composerImpl.startReplaceGroup(-1756021760);
                int imageRes = Drawables.img_smartpin_error_device_untrusted;
                ErrorScreenDefaults.INSTANCE.getClass();
                // Single-button branches pass null for the fourth and sixth arguments, and the
                // default mask 40 (bits 3 and 5) marks exactly those two as defaulted.
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.deviceUntrustedTitle, ErrorScreenDefaults.deviceUntrustedMessage, null, ComposableLambdaKt.rememberComposableLambda(-1684556873, true, new SmartPinScreenContent(backToMainAction, 4), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof GeneralError) {
                composerImpl.startReplaceGroup(-1755302560);
                int imageRes = Drawables.img_smartpin_error_general;
                ErrorScreenDefaults.INSTANCE.getClass();
                // Unlike the other branches, the message here is a composable lambda built from
                // the GeneralError payload instead of fixed default text.
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.generalTitle, ComposableLambdaKt.rememberComposableLambda(-1591068752, true, new ComposableContentLambda((GeneralError) errorPayload, 23), composerImpl, 54), null, ComposableLambdaKt.rememberComposableLambda(-1932747666, true, new SmartPinScreenContent(backToMainAction, 12), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof LocationOff) {
                composerImpl.startReplaceGroup(-1754545633);
                int imageRes = Drawables.img_smartpin_error_location;
                ErrorScreenDefaults.INSTANCE.getClass();
                // Two-button branches supply a sixth argument, so the default mask drops to 8 (bit
                // 3 only); the primary button calls onEnableLocation and the second goes back to
                // main.
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.locationTitle, ErrorScreenDefaults.locationMessage, null, ComposableLambdaKt.rememberComposableLambda(1794247407, true, new SmartPinScreenContent(onEnableLocation, 13), composerImpl, 54), ComposableLambdaKt.rememberComposableLambda(1623407950, true, new SmartPinScreenContent(backToMainAction, 14), composerImpl, 54), composerImpl, 221616, 8);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof LowAccuracyErrorState) {
                composerImpl.startReplaceGroup(-1753699767);
                int imageRes = Drawables.img_smartpin_error_location_low_accuracy;
                ErrorScreenDefaults.INSTANCE.getClass();
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.lowAccuracyTitle, ErrorScreenDefaults.lowAccuracyMessage, null, ComposableLambdaKt.rememberComposableLambda(1226275184, true, new SmartPinScreenContent(backToMainAction, 15), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof NoInternetErrorState) {
                composerImpl.startReplaceGroup(-1753006173);
                // No-internet uses a separate screen that takes none of this function's callbacks.
                SmartPinNoInternetScreens.SmartPinSessionNoInternetErrorScreen(composerImpl, 0);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof MockLocationErrorState) {
                composerImpl.startReplaceGroup(-1752862643);
                int imageRes = Drawables.img_smartpin_error_mock_location;
                ErrorScreenDefaults.INSTANCE.getClass();
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.mockLocationTitle, ErrorScreenDefaults.mockLocationMessage, null, ComposableLambdaKt.rememberComposableLambda(90330738, true, new SmartPinScreenContent(backToMainAction, 5), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof OutOfRadiusErrorState) {
                composerImpl.startReplaceGroup(-1752153952);
                int imageRes = Drawables.img_smartpin_error_out_of_radius;
                ErrorScreenDefaults.INSTANCE.getClass();
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.outOfRadiusTitle, ErrorScreenDefaults.outOfRadiusMessage, null, ComposableLambdaKt.rememberComposableLambda(-477641485, true, new SmartPinScreenContent(backToMainAction, 6), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof LocationErrorWithRetryState) {
                composerImpl.startReplaceGroup(-1751453414);
                int imageRes = Drawables.img_smartpin_error_location;
                ErrorScreenDefaults.INSTANCE.getClass();
                // The primary button retries through onRetry, with back-to-main as the second
                // button.
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.locationRetryTitle, ErrorScreenDefaults.locationRetryMessage, null, ComposableLambdaKt.rememberComposableLambda(-1045613708, true, new SmartPinScreenContent(onRetry, 7), composerImpl, 54), ComposableLambdaKt.rememberComposableLambda(-1216453165, true, new SmartPinScreenContent(backToMainAction, 8), composerImpl, 54), composerImpl, 221616, 8);
                composerImpl.endGroup(false);
            } else if (errorPayload instanceof LocationErrorWithSettingsState) {
                composerImpl.startReplaceGroup(-1750584329);
                int imageRes = Drawables.img_smartpin_error_location;
                ErrorScreenDefaults.INSTANCE.getClass();
                // Here the primary button opens settings through onOpenSettings.
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.locationSettingsTitle, ErrorScreenDefaults.locationSettingsMessage, null, ComposableLambdaKt.rememberComposableLambda(-1613585931, true, new SmartPinScreenContent(onOpenSettings, 9), composerImpl, 54), ComposableLambdaKt.rememberComposableLambda(-1784425388, true, new SmartPinScreenContent(backToMainAction, 10), composerImpl, 54), composerImpl, 221616, 8);
                composerImpl.endGroup(false);
            } else {
                if (!(errorPayload instanceof QrErrorState)) {
                    // An unmatched payload still opens and closes a group so the group structure
                    // stays balanced before the no-match handler runs.
                    composerImpl.startReplaceGroup(1328831396);
                    composerImpl.endGroup(false);
                    BranchErrors.throwNoWhenBranchMatched();
                    return;
                }
                composerImpl.startReplaceGroup(-1749733131);
                int imageRes = Drawables.img_smartpin_error_qr;
                ErrorScreenDefaults.INSTANCE.getClass();
                SmartPinErrorScreens.SmartPinErrorStateScreen(imageRes, ErrorScreenDefaults.qrTitle, ErrorScreenDefaults.qrMessage, null, ComposableLambdaKt.rememberComposableLambda(2113409142, true, new SmartPinScreenContent(backToMainAction, 11), composerImpl, 54), null, composerImpl, 25008, 40);
                composerImpl.endGroup(false);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the composer keeps the output already in place for this
            // group.
            composerImpl.skipToGroupEnd();
        }
        ComposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same four arguments and the original flags i, so a
            // later recomposition of just this scope can call the function again.
            scope.block = new RestartBlock(errorPayload, onRetry, onEnableLocation, onOpenSettings, i, 4);
        }
    }
}
