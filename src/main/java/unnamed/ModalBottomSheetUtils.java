/*
 * Shows a modal bottom sheet from Compose inside a separate edge-to-edge dialog window.
 * ModalBottomSheetDialog remembers a saveable UUID and a coroutine scope tied to the composition.
 * It builds the dialog on first composition, or again when the view or density changes, and
 * composes the caller's content in the dialog's layout under the parent composition context. A
 * DisposableEffect keyed on the dialog, and a SideEffect built from the dialog, dismiss callback,
 * properties and layout direction, follow that dialog. The two helpers decide whether the dialog
 * window should carry FLAG_SECURE.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Objects;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class ModalBottomSheetUtils {
    public static final void ModalBottomSheetDialog(final Function0 onDismissRequest, final SheetDialogProperties properties, final Animatable3 sheetState, final SuspendFunction2 content, Composer composer, final int i) {
        int i2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.n0(794669663);
        // Collect which parameters changed since the last composition.
        if ((i & 6) == 0) {
            // For each parameter, the higher of its two bits records a change and the lower
            // records no change, and bits the caller already set are kept as they are.
            i2 = (composerImpl.d(onDismissRequest) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.o(properties) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= ((i & 512) == 0 ? composerImpl.o(sheetState) : composerImpl.d(sheetState)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composerImpl.d(content) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the no-change bits of all four parameters, and mask 1171 adds bit
        // 0. Skipping therefore needs every parameter to be unchanged.
        if (composerImpl.Z(i2 & 1, (i2 & 1171) != 1170)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(794669663, i2, -1, "com.torberio.scoop.core.ui.compose.modalbottomsheet.ModalBottomSheetDialog (ModalBottomSheet3.android.kt:170)");
            }
            View view = (View) composerImpl.q(AndroidCompositionLocals_androidKt.getLocalView());
            Density density = (Density) composerImpl.q(CompositionLocals.getLocalDensity());
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.q(CompositionLocals.getLocalLayoutDirection());
            CompositionContext compositionContextRememberCompositionContext = ComposerUtils.rememberCompositionContext(composerImpl, 0);
            // Content's change bits 2048 and 1024 shift right by 9 to 4 and 2, the first-argument
            // position rememberUpdatedState reads, and & 14 keeps only those bits.
            DerivedStateHolder derivedStateHolderRememberUpdatedState = ComposeStateFactory.rememberUpdatedState(content, composerImpl, (i2 >> 9) & 14);
            Object[] objArr = new Object[0];
            Object objU = composerImpl.U();
            Object empty = ComposerCompanion.empty;
            // ComposerCompanion.empty marks a slot never written, so the factory is created and
            // stored only on first composition.
            if (objU == empty) {
                objU = new UuidSupplier(16);
                composerImpl.w0(objU);
            }
            // rememberSaveable keeps the id across recreation, so the dialog keeps a stable
            // identity.
            UUID uuid = (UUID) SaveableStateUtils.rememberSaveable(objArr, (Function0) objU, composerImpl, 48);
            Object objU2 = composerImpl.U();
            if (objU2 == empty) {
                // Created once and stored, so every later dialog built here shares the same scope.
                objU2 = ComposeEffects.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.w0(objU2);
            }
            final CoroutineScope coroutineScope = (CoroutineScope) objU2;
            // The dialog is recreated when the view or the density changes.
            boolean zO = composerImpl.o(view) | composerImpl.o(density);
            Object objU3 = composerImpl.U();
            if (zO || objU3 == empty) {
                // requireNonNull fails at once if rememberSaveable returned no id, before any
                // window is created.
                EdgeToEdgeDialog edgeToEdgeDialog = new EdgeToEdgeDialog(onDismissRequest, properties, view, layoutDirection, density, Objects.requireNonNull(uuid), sheetState, coroutineScope);
                objU3 = edgeToEdgeDialog;
                // The lambda wraps the updated-state holder rather than content itself, so a
                // change only to content does not trigger a rebuild, which the view and density
                // check alone decides.
                ContentLambda contentLambda = new ContentLambda(derivedStateHolderRememberUpdatedState, 0);
                ComposableLambdaHolder composableLambda = ComposableLambdaKt.composableLambdaInstance(-1910539310, true, contentLambda);
                // Attach the content to the dialog layout and compose it.
                SheetDialogLayout dialogLayout = edgeToEdgeDialog.dialogLayout;
                dialogLayout.setParentCompositionContext(compositionContextRememberCompositionContext);
                dialogLayout.content.setValue(composableLambda);
                dialogLayout.shouldCreateComposition = true;
                dialogLayout.createComposition();
                // Storing the new dialog lets later recompositions reuse it until the view or
                // density changes.
                composerImpl.w0(objU3);
            }
            final EdgeToEdgeDialog edgeToEdgeDialog2 = (EdgeToEdgeDialog) objU3;
            boolean zD = composerImpl.d(edgeToEdgeDialog2);
            Object objU4 = composerImpl.U();
            if (zD || objU4 == empty) {
                objU4 = new DialogDisposeEffect(edgeToEdgeDialog2, 0);
                composerImpl.w0(objU4);
            }
            // Keyed on the dialog instance, so the effect is disposed when a new dialog replaces
            // it or when this call leaves the composition.
            ComposeEffects.DisposableEffect(edgeToEdgeDialog2, (Func1) objU4, composerImpl, 0);
            // (i2 & 14) == 4 and (i2 & 112) == 32 hold when onDismissRequest or properties
            // changed; together with a new dialog or layout direction, either one rebuilds the
            // side-effect lambda.
            boolean zO2 = composerImpl.d(edgeToEdgeDialog2) | ((i2 & 14) == 4) | ((i2 & 112) == 32) | composerImpl.c(layoutDirection.ordinal());
            Object objU5 = composerImpl.U();
            if (zO2 || objU5 == empty) {
                objU5 = new SelectorLambda(7, edgeToEdgeDialog2, onDismissRequest, properties, layoutDirection);
                composerImpl.w0(objU5);
            }
            // SideEffect runs after every successful composition, so the dialog gets the current
            // values each time.
            ComposeEffects.SideEffect((Function0) objU5, composerImpl, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.c0();
        }
        ComposeScope composeScopeC = composerImpl.C();
        if (composeScopeC != null) {
            // Stores a restart block made from the same arguments, so this call can be recomposed
            // by itself.
            composeScopeC.block = new ModalBottomSheet4(onDismissRequest, properties, sheetState, content, i, 2);
        }
    }

    public static final boolean _access$shouldApplySecureFlag(SecurePolicy securePolicy, boolean isSecureFlagSetOnParent) {
        // Inherit copies the parent window's flag, while SecureOn and SecureOff ignore it.
        switch (securePolicy) {
            case SecureOff:
                return false;
            case SecureOn:
                return true;
            case Inherit:
                return isSecureFlagSetOnParent;
            default:
                Failures.unreachable();
                return false;
        }
    }

    public static final boolean isFlagSecureEnabled(View view) {
        // FLAG_SECURE (8192) is read from the layout params of the root view's window, and a root
        // whose params are not WindowManager.LayoutParams counts as not secure.
        ViewGroup.LayoutParams layoutParams = view.getRootView().getLayoutParams();
        WindowManager.LayoutParams layoutParams2 = layoutParams instanceof WindowManager.LayoutParams ? (WindowManager.LayoutParams) layoutParams : null;
        return layoutParams2 != null && (layoutParams2.flags & 8192) != 0;
    }
}
