/*
 * A composable banner that loads an image from a URL and lets the caller turn the load state into
 * a readiness flag. It shows the banner inside a shimmer overlay with 16 dp padding and rounded
 * corners. It follows Compose's restart-group pattern: it compares each parameter to build the
 * dirty flags and skips the body when nothing changed. It then registers a restart block, so the
 * runtime can call it again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class SmartPinProductListCrossSellingBannerKt
{
    public static final void SmartPinProductListCrossSellingBanner(String imageUrl, Function1 isImageReady, Function0 content, Modifier modifier, Composer composer, int i, int i2)
    {
        int dirty;
        int imageUrlFlag;
        Modifier resolvedModifier = modifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1209910303);
        // Bits 2 and 4 of i describe imageUrl; when the caller left both unset, 4 records a change
        // and 2 records no change.
        if ((i & 6) == 0) {
            if (composerImpl.changed(imageUrl)) {
                imageUrlFlag = 4;
            } else {
                imageUrlFlag = 2;
            }
            dirty = imageUrlFlag | i;
        } else {
            dirty = i;
        }

        // The pairs 16 and 32, 128 and 256, and 1024 and 2048 do the same for isImageReady,
        // content and modifier.
        if ((i & 48) == 0) {
            boolean readyChanged = composerImpl.changedInstance(isImageReady);
            dirty |= readyChanged ? 32 : 16;
        }
        if ((i & 384) == 0) {
            boolean contentChanged = composerImpl.changedInstance(content);
            dirty |= contentChanged ? 256 : 128;
        }

        // Bit 8 of i2 means modifier was omitted, so its slot is marked 3072 and the default is
        // used below.
        if ((i2 & 8) != 0) {
            dirty |= 3072;
        } else {
            if ((i & 3072) == 0) {
                boolean modifierChanged = composerImpl.changed(modifier);
                dirty |= modifierChanged ? 2048 : 1024;
            }
        }

        // 1170 is the no-change bit of all four parameters. For example, with a default modifier,
        // dirty & 1171 = 2 + 16 + 128 + 1024 = 1170, and with bit 1 clear the body is skipped.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if ((i2 & 8) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1209910303, dirty, -1, "com.torberio.scoop.presentation.smartpin.productlist.core.SmartPinProductListCrossSellingBanner (SmartPinProductListCrossSellingBanner.kt:23)");
            }

            // dirty & 14 passes only imageUrl's flags to the painter.
            AsyncImagePainter painter = BitmapsKt.rememberAsyncImagePainter_19ie5dc(imageUrl, null, null, null, 0, composerImpl, dirty & 14, 30);
            // True while the painter state is anything other than loaded; the caller's function
            // maps it to the flag that the overlay and the content receive.
            boolean notLoaded = !(((PainterState) StateCollectionKt.collectAsState(painter.state, null, composerImpl, 0, 1).getValue()) instanceof LoadedPainterState);
            boolean imageReady = ((Boolean) isImageReady.invoke(Boolean.valueOf(notLoaded))).booleanValue();
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16.0F));
            ShimmerUtils.ShimmerOverlay(imageReady, PaddingKt.padding_3ABfNKs(resolvedModifier, Dp.constructor_impl(16.0F)), shape, ComposableLambdaKt.rememberComposableLambda(1166556030, true, new CrossSellingBannerContent(painter, imageReady, content), composerImpl, 54), composerImpl, 3072, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else
        {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier and the original flags, so a restart recomposes with
            // the same inputs.
            scope.block = new CrossSellingBannerRestart(imageUrl, isImageReady, content, resolvedModifier, i, i2);
        }
    }
}
