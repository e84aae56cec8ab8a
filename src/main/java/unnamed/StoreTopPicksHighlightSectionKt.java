/*
 * Compose UI for a store's top-picks highlight section. The section function forwards its data,
 * the see-all callback and a remembered wrapper around itemContent to a shared horizontal grid
 * section. Each item is rendered through an Android view binding with a remembered update
 * callback, and a fixed-size shimmer box and a theme preview complete the set. Every function
 * follows one restart-group pattern: build a dirty mask from $changed and the composer's
 * comparisons, run the body only when something changed or execution is forced, otherwise skip,
 * then register a lambda so the scope can run again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse;

import kotlin.reflect.KFunction;

public abstract class StoreTopPicksHighlightSectionKt {
    public static final void StoreTopPicksHighlightSection(final String storeKey, final String title, final LiveValue topPicksHighlightResource, final Function1 itemContent, final Function0 onSeeAllClick, Modifier3 modifier, Composer composer, final int $changed, final int $default) {
        Modifier3 modifier2;
        ComposerImpl $composer;
        int dirty;
        ComposerImpl $composer2 = (ComposerImpl) composer;
        $composer2.startRestartGroup(703299554);
        if (($changed & 6) == 0) {
            // Each parameter owns a 3-bit slot in $changed (storeKey bits 1–3, title bits 4–6, and
            // so on). If the caller left the slot empty, the composer compares the value and
            // records 4, 32, 256… for changed or 2, 16, 128… for unchanged.
            dirty = ($composer2.changed(storeKey) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer2.changed(title) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            boolean resourceChanged;
            // Bit 512 selects changedInstance, an identity comparison, instead of changed for
            // topPicksHighlightResource.
            if (($changed & 512) == 0) {
                resourceChanged = $composer2.changed(topPicksHighlightResource);
            } else {
                resourceChanged = $composer2.changedInstance(topPicksHighlightResource);
            }
            dirty |= resourceChanged ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer2.changedInstance(itemContent) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= $composer2.changedInstance(onSeeAllClick) ? 16384 : 8192;
        }
        int modifierDefault = $default & 32;
        // A defaulted modifier (bit 32 of $default) gets 196608 = 65536 + 131072 in its slot. That
        // includes the 65536 bit the skip test below looks for, so a defaulted modifier never
        // forces the body to run on its own.
        if (modifierDefault != 0) {
            dirty |= 196608;
            modifier2 = modifier;
        } else if (($changed & 196608) == 0) {
            modifier2 = modifier;
            dirty |= $composer2.changed(modifier2) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        // 74898 is the unchanged bit of all six slots (2 + 16 + 128 + 1024 + 8192 + 65536). The
        // first argument is false only when every slot reports unchanged and bit 0 is clear, and
        // then the group is skipped.
        if ($composer2.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(703299554, dirty, -1, "com.torberio.scoop.presentation.store.compose.StoreTopPicksHighlightSection (StoreTopPicksHighlightSection.kt:45)");
            }
            ThemeDimens.INSTANCE.getClass();
            // Flags for the grid section: storeKey, title and the resource keep their slots, and
            // onSeeAllClick moves from bits 13–15 down to the callee's fourth slot via >> 3. The
            // modifier slot stays at bits 16–18, and 1597440 sets two bits in both the fifth and
            // the seventh slots, for the dimension and the remembered lambda.
            StoreHorizontalGridKt.StoreHorizontalGridSection(storeKey, title, topPicksHighlightResource, onSeeAllClick, ThemeDimens.sectionContent, modifier2, ComposableLambdaKt.rememberComposableLambda(2100563905, true, new StoreGridItemContent(1, itemContent), $composer2, 54), $composer2, (dirty & 14) | 1597440 | (dirty & 112) | (dirty & 896) | ((dirty >> 3) & 7168) | (dirty & 458752), 0);
            $composer = $composer2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer = $composer2;
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope gets a lambda holding every argument, the resolved modifier and
            // the original $changed and $default, so the function can be invoked again for this
            // scope.
            endRestartGroup.block = new StoreSectionLambda(storeKey, title, topPicksHighlightResource, itemContent, onSeeAllClick, modifier2, $changed, $default, 1);
        }
    }

    public static final void StoreTopPicksHighlightSectionPreview(Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(2147186321);
        // The preview has no parameters, so $changed != 0 alone is passed as the run condition.
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2147186321, $changed, -1, "com.torberio.scoop.presentation.store.compose.StoreTopPicksHighlightSectionPreview (StoreTopPicksHighlightSection.kt:132)");
            }
            ThemeDimens.INSTANCE.getClass();
            AppTheme.GramediaLightTheme(ThemeDimens.previewContent, $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewComposableLambda($changed, 9);
        }
    }

    public static final void TopPicksHighlightItem(final DetailProductResponse item, final Function0 onClick, Modifier3 modifier, Composer composer, final int index, final int $changed) {
        int dirty;
        Modifier3 modifier2;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-450149487);
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer2.changed(item) : composer2.changedInstance(item)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= composer2.changed(index) ? 32 : 16;
        }
        // The modifier slot is compared like the others, so a different modifier triggers
        // execution.
        int dirtyWithDefaults = ($changed & 384) == 0 ? dirty | (composer2.changedInstance(onClick) ? 256 : 128) : dirty;
        if (($changed & 3072) == 0) {
            dirtyWithDefaults |= composer2.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is the unchanged bit of the four slots (2 + 16 + 128 + 1024); as above, the body is
        // skipped only when all four match it and bit 0 is clear.
        if (composer2.shouldExecute((dirtyWithDefaults & 1171) != 1170, dirtyWithDefaults & 1)) {
            Modifier3 modifier3 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-450149487, dirtyWithDefaults, -1, "com.torberio.scoop.presentation.store.compose.TopPicksHighlightItem (StoreTopPicksHighlightSection.kt:81)");
            }
            Object rememberedValue = composer2.rememberedValue();
            Composer.Companion.getClass();
            EmptyValue empty = ComposerCompanion.Empty;
            // ComposerCompanion.Empty marks a slot never written, so the inflater function is
            // stored on the first composition and read back afterward.
            if (rememberedValue == empty) {
                rememberedValue = TopPicksItemFunction.INSTANCE;
                composer2.updateRememberedValue(rememberedValue);
            }
            BindingInflater inflater = (BindingInflater) (KFunction) rememberedValue;
            // The update callback is rebuilt when item, index or onClick changed
            int invalid = ((dirtyWithDefaults & 14) != 4 && ((dirtyWithDefaults & 8) == 0 || !composer2.changedInstance(item)) ? 0 : 1) | ((dirtyWithDefaults & 112) == 32 ? 1 : 0) | ((dirtyWithDefaults & 896) == 256 ? 1 : 0);
            Object update = composer2.rememberedValue();
            // Remembered slots are positional: the inflater and then update are read in this fixed
            // order on every run. A stale update is replaced when any input changed or when the
            // slot is new.
            if (invalid != 0 || update == empty) {
                update = new BindingUpdateLambda(item, index, onClick, 3);
                composer2.updateRememberedValue(update);
            }
            // (dirty >> 6) & 112 moves the modifier slot (bits 10–12) to the callee's slot 1 (bits
            // 4–6). 6 marks the inflater as static.
            AndroidViewBinding.AndroidViewBinding(inflater, modifier3, (Function1) update, composer2, ((dirtyWithDefaults >> 6) & 112) | 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
        } else {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
        }
        ComposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // As with the section, recomposition reuses the resolved modifier and the original
            // $changed through this lambda.
            endRestartGroup.block = new TopPicksItemUpdater(item, index, onClick, modifier2, $changed);
        }
    }

    public static final void TopPicksHighlightItemShimmer(Composer composer, int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-2008319885);
        if ($composer.shouldExecute($changed != 0, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2008319885, $changed, -1, "com.torberio.scoop.presentation.store.compose.TopPicksHighlightItemShimmer (StoreTopPicksHighlightSection.kt:63)");
            }
            // Draws a fixed 329 by 124 dp box filled with the shimmer placeholder color from
            // resources, shaped with 16 dp rounded corners.
            BoxKt.Box(BackgroundKt.background_bw27NRU(SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(329.0f)), Dp.constructor_impl(124.0f)), ColorResourcesKt.colorResource(AppColors.shimmer_placeholder, $composer, 0), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16.0f))), $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ComposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewComposableLambda($changed, 8);
        }
    }
}
