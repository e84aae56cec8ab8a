/*
 * Compose functions for a horizontal grid section, its preview, a product card and a fixed-size
 * placeholder box. The section passes its two strings, liveValue, supplier2, a shared placeholder
 * and a remembered item lambda built from function1 to StoreHorizontalGridSection. Each function
 * opens a restart group, folds the caller's change bits with its own per-argument checks, runs the
 * body only when something differs or a run is forced, then registers a lambda that replays the
 * call with the same arguments. The product card inflates a view binding and binds it to the
 * product and the click action.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;

import kotlin.reflect.KFunction;

public abstract class SpotlightContentSectionKt {
    public static final void StoreSpotlightContentSection(String str, String str2, LiveValue liveValue, Function1 function1, Function0 supplier2, Modifier3 modifier3, Composer composer, int i, int i2) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(935862090);
        int i3;
        // Each argument owns three bits of i above the force bit 0; when the caller left them
        // clear the argument is compared here, adding 4 (changed) or 2 (same) for str, and the
        // same pair shifted left by 3 for each later argument.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changed(str2) ? 32 : 16;
        }
        // Bit 512 asks for an identity comparison of liveValue with changedInstance instead of
        // changed.
        if ((i & 384) == 0) {
            i3 |= ((i & 512) == 0 ? composerImpl.changed(liveValue) : composerImpl.changedInstance(liveValue)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composerImpl.changedInstance(supplier2) ? 16384 : 8192;
        }
        // Bit 32 of i2 means modifier3 was not supplied; 196608 marks it static so it never counts
        // as changed, and the default is filled in below.
        if ((i2 & 32) != 0) {
            i3 |= 196608;

        } else if ((i & 196608) == 0) {
            i3 |= composerImpl.changed(modifier3) ? 131072 : 65536;
        }
        // 74898 sums every argument's same bit (2, 16, 128, 1024, 8192, 65536) and 74899 adds the
        // force bit, so the first argument is false only when all six compare equal and bit 0 is
        // clear.
        if (composerImpl.shouldExecute((i3 & 74899) != 74898, i3 & 1)) {
            if ((i2 & 32) != 0) {
                modifier3 = Modifier.Companion;
            }

            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventStart(935862090, i3, -1, "com.torberio.scoop.presentation.store.compose.StoreSpotlightContentSection (StoreSpotlightContentSection.kt:45)");
            }
            Modifier3 modifier32 = modifier3;
            // Grid flags: str, str2 and liveValue bits stay in place, supplier2's bits move down 3
            // into the fourth slot, modifier bits stay in the sixth, and 1597440 (24576 plus
            // 1572864) marks the placeholder and the item lambda as static.
            StoreHorizontalGridKt.StoreHorizontalGridSection(str, str2, liveValue, supplier2, SpotlightComposableSingletons.placeholderItemContent, modifier32, ComposableLambdaKt.rememberComposableLambda(-1923015959, true, new StoreGridItemContent(0, function1), composerImpl, 54), composerImpl, (i3 & 14) | 1597440 | (i3 & 112) | (i3 & 896) | ((i3 >> 3) & 7168) | (458752 & i3), 0);

            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventEnd();
            }
            modifier3 = modifier32;

        } else {
            composerImpl.skipToGroupEnd();
        }

        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            // The restart lambda keeps the original i and i2, so a replay fills in the default
            // modifier again.
            composeScope.updateBlock = new StoreSectionLambda(str, str2, liveValue, function1, supplier2, modifier3, i, i2, 0);

        }
    }

    public static final void StoreSpotlightContentSectionPreview(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(721118627);
        // The preview takes no arguments, so i != 0 is the only change signal passed to
        // shouldExecute.
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventStart(721118627, i, -1, "com.torberio.scoop.presentation.store.compose.StoreSpotlightContentSectionPreview (StoreSpotlightContentSection.kt:128)");
            }
            // Wraps the shared preview content in the light theme; 6 marks that content argument
            // as static.
            AppThemeKt.GramediaLightTheme(SpotlightComposableSingletons.previewContent, composerImpl, 6);

            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            composeScope.updateBlock = new PreviewComposableLambda(i, 7);
        }
    }

    public static final void SpotlightContentItem(DetailProductResponse detailProductResponse, Function0 supplier2, Modifier3 modifier3, Composer composer, int i) {
        int i2;
        Modifier3 modifier32;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2096864106);
        if ((i & 6) == 0) {
            // Bit 8 asks for an identity comparison of the product.
            i2 = (((i & 8) == 0 ? composerImpl.changed(detailProductResponse) : composerImpl.changedInstance(detailProductResponse)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(supplier2) ? 32 : 16;
        }
        // Adding 384 marks the modifier slot static, so only the product, the click action and bit
        // 0 can force the body; 147 and 146 are the masks for three slots with and without the
        // force bit.
        int i4 = i2 | 384;
        if (composerImpl.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            EmptyModifier emptyModifier = Modifier.Companion;
            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventStart(-2096864106, i4, -1, "com.torberio.scoop.presentation.store.compose.SpotlightContentItem (StoreSpotlightContentSection.kt:79)");
            }
            // Remembered values are read in call order, so these two rememberedValue reads must
            // keep their order; the inflater is stored once, when the slot still holds the empty
            // marker.
            Object rememberedInflater = composerImpl.rememberedValue();
            Object emptyValue = ComposableEmptyValues.empty;
            if (rememberedInflater == emptyValue) {
                rememberedInflater = CatalogCardBindingInflater.INSTANCE;
                composerImpl.updateRememberedValue(rememberedInflater);
            }
            TriFunction triFunction = (TriFunction) ((KFunction) rememberedInflater);
            // Rebind when the product or the click action has changed
            boolean z = (i4 & 14) == 4 || ((i4 & 8) != 0 && composerImpl.changedInstance(detailProductResponse)) || (i4 & 112) == 32;
            Object rememberedBinder = composerImpl.rememberedValue();
            // The empty marker also covers the first composition, so a binder exists before
            // AndroidViewBinding runs.
            if (z || rememberedBinder == emptyValue) {
                rememberedBinder = new CatalogCardBinder(detailProductResponse, supplier2, 1);
                composerImpl.updateRememberedValue(rememberedBinder);
            }
            // Shifting i4 right by 3 moves the static modifier bits (384 becomes 48) into the
            // second argument's slot; 6 marks the inflater static.
            AndroidViewBindingKt.AndroidViewBinding(triFunction, emptyModifier, (Function1) rememberedBinder, composerImpl, ((i4 >> 3) & 112) | 6, 0);
            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventEnd();
            }
            // The restart lambda receives Modifier.Companion here, or the caller's modifier3 when
            // the body was skipped.
            modifier32 = emptyModifier;

        } else {
            composerImpl.skipToGroupEnd();
            modifier32 = modifier3;
        }
        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            composeScope.updateBlock = new ItemRestartLambda(detailProductResponse, supplier2, modifier32, i, 15);
        }
    }

    public static final void SpotlightContentItemShimmer(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2021857795);
        if (composerImpl.shouldExecute(i != 0, i & 1)) {
            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventStart(2021857795, i, -1, "com.torberio.scoop.presentation.store.compose.SpotlightContentItemShimmer (StoreSpotlightContentSection.kt:62)");
            }
            // A fixed 312 by 124 dp box filled with the shimmer_placeholder color, its background
            // drawn in a 16 dp rounded shape.
            BoxKt.Box(BackgroundKt.background_bw27NRU(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion,
                    Dp.constructor_impl(312.0f)), Dp.constructor_impl(124.0f)),
                    ColorResourcesKt.colorResource(ColorRes.shimmer_placeholder, composerImpl, 0),
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16.0f))), composerImpl, 0);
            if (HorizontalGridCatalogCollection.isTraceInProgress()) {
                HorizontalGridCatalogCollection.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposeScope composeScope = composerImpl.endRestartGroup();
        if (composeScope != null) {
            composeScope.updateBlock = new PreviewComposableLambda(i, 6);
        }
    }
}
