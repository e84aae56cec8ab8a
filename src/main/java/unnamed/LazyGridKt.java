/*
 * Composes a lazy grid. LazyGrid records each argument's change state in the masks i11 and i4 and
 * fills in defaults. It then remembers an item-provider lambda, semantics state, a coroutine
 * scope, a measure policy and a bring-into-view spec, and passes them with a chained modifier to
 * LazyLayout. The measure policy is rebuilt only when one of its inputs changed. LazyGrid ends by
 * registering a restart lambda with the resolved arguments. _access$keepAroundItems asks a
 * LineKeeper to keep grid lines that lie inside a cache window but outside the visible lines.
 */
package unnamed;

import android.os.Trace;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public abstract class LazyGridKt {
    public static final void LazyGrid(ComposeModifier modifier, ScrollStopper scrollStopper, VerticalArrangementHolder verticalArrangementHolder, ComposableHolder composableHolder, boolean z, boolean z2, FlingBehavior flingBehavior, boolean z3, OverscrollEffect overscrollEffect, LazyGridItemProviderFactory lazyGridItemProviderFactory, ArrangementHolder arrangementHolder, GridContent content, Composer composer, int i, int i2, int i3) {
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(708740370);
        // Each argument owns a three-bit slot: 2 means unchanged, 4 means changed, and defaulted
        // arguments get 6 so changed() is never called for them. Bits of i3 mark which arguments
        // use defaults. Example: modifier uses bits 1–3, and scrollStopper uses bits 4–6, where
        // the values are 16 or 32.
        int modifierDefault = i3 & 1;
        int i11;
        ComposeModifier modifier3;
        if (modifierDefault != 0) {
            i11 = i | 6;
            modifier3 = modifier;
        } else if ((i & 6) == 0) {
            modifier3 = modifier;
            i11 = (composerImpl2.changed(modifier) ? 4 : 2) | i;
        } else {
            modifier3 = modifier;
            i11 = i;
        }
        int i5 = 16;
        if ((i & 0x30) == 0) {
            i11 |= composerImpl2.changed(scrollStopper) ? 32 : 16;
        }
        // Bit 0x200 of the caller's mask switches this argument to an identity check through
        // changedInstance.
        if ((i & 0x180) == 0) {
            i11 |= ((i & 0x200) == 0 ? composerImpl2.changed(verticalArrangementHolder) : composerImpl2.changedInstance(verticalArrangementHolder)) ? 256 : 128;
        }
        int paddingDefault = i3 & 8;
        ComposableHolder composableHolder2;
        if (paddingDefault != 0) {
            i11 |= 0xc00;
            composableHolder2 = composableHolder;
        } else if ((i & 0xc00) == 0) {
            composableHolder2 = composableHolder;
            i11 |= composerImpl2.changed(composableHolder) ? 2048 : 1024;
        } else {
            composableHolder2 = composableHolder;
        }
        int i12 = i3 & 0x10;
        if (i12 != 0) {
            i11 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i11 |= composerImpl2.changed(z) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            i11 |= composerImpl2.changed(z2) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            // A defaulted flingBehavior is recorded as unchanged (524288) without a comparison,
            // because its real value is computed only further down.
            i11 |= (i3 & 0x40) == 0 && composerImpl2.changed(flingBehavior) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            i11 |= composerImpl2.changed(z3) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i11 |= composerImpl2.changed(overscrollEffect) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            i11 |= composerImpl2.changed(lazyGridItemProviderFactory) ? 536870912 : 268435456;
        }
        int i4;
        // i4 holds the slots for arrangementHolder (bits 1–3) and content (bits 4–6); content is
        // compared by identity.
        if ((i2 & 6) == 0) {
            i4 = i2 | (composerImpl2.changed(arrangementHolder) ? 4 : 2);
        } else {
            i4 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i4 |= composerImpl2.changedInstance(content) ? 32 : i5;
        }
        int i10 = 1;
        FlingBehavior flingBehavior2;
        // 0x12492493 selects bit 0 and the "unchanged" bit of every slot. The masked value equals
        // 0x12492492 only when no argument changed and bit 0 is clear, so any change lets the body
        // run; 0x13 and 18 apply the same test to i4.
        if (composerImpl2.shouldExecute((i11 & 0x12492493) != 306783378 || (i4 & 0x13) != 18, i11 & 1)) {
            composerImpl2.startDefaults();
            // With bit 0 set and defaults still valid, the previous defaults are reused and the
            // group is skipped. flingBehavior's slot is cleared because its value was never
            // compared.
            if ((i & 1) != 0 && !composerImpl2.getDefaultsInvalid()) {
                composerImpl2.skipToGroupEnd();
                if ((i3 & 0x40) != 0) {
                    i11 &= ~0x380000;
                }
                flingBehavior2 = flingBehavior;
            } else {
                if (modifierDefault != 0) {
                    modifier3 = ComposeModifier.Companion;
                }
                if (paddingDefault != 0) {
                    composableHolder2 = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0f));
                }
                if (i12 != 0) {
                    z = false;
                }
                if ((i3 & 0x40) != 0) {
                    FlingBehaviorDefaults.INSTANCE.getClass();
                    flingBehavior2 = FlingBehaviorDefaults.flingBehavior(composerImpl2);
                    i11 &= ~0x380000;
                } else {
                    flingBehavior2 = flingBehavior;
                }
            }
            composerImpl2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(708740370, i11, i4, "androidx.compose.foundation.lazy.grid.LazyGrid (LazyGrid.kt:85)");
            }
            // Moves scrollStopper's slot down to the callee's first slot: a changed value of 32
            // becomes (32 >> 3) & 0xe = 4.
            int stateBits = (i11 >> 3) & 0xe;
            ValueSupplier rememberLazyGridItemProviderLambda = LazyGridItemProviders.rememberLazyGridItemProviderLambda(scrollStopper, content, composerImpl2, (i4 & 0x70) | stateBits);
            // Shifting right by 9 moves z's slot (bits 13–15) to bits 4–6, so & 0x70 passes it as
            // the callee's second argument.
            int shiftedBits = i11 >> 9;
            SemanticState rememberLazyGridSemanticState = LazyGridSemanticsKt.rememberLazyGridSemanticState(scrollStopper, z, composerImpl2, stateBits | (shiftedBits & 0x70));
            // The scope is created on first composition only; later passes read it back from the
            // slot table.
            Object U = composerImpl2.rememberedValue();
            Composer.Companion.getClass();
            ComposerEmptyMarker composerEmptyMarker = ComposableEmptyValues.empty;
            if (U == composerEmptyMarker) {
                U = CompositionScopes.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl2);
                composerImpl2.updateRememberedValue(U);
            }
            CoroutineScope coroutineScope = (CoroutineScope) U;
            GraphicsContext graphicsContext = (GraphicsContext) composerImpl2.consume(CompositionLocals.getLocalGraphicsContext());
            Lock lock;
            // Outside scroll capture the shared Singletons.lock reaches the measure policy; during
            // capture null is passed.
            if (!(Boolean) composerImpl2.consume(CompositionLocals.getLocalScrollCaptureInProgress())) {
                SingletonsHolder.Companion.getClass();
                lock = Singletons.lock;
            } else {
                lock = null;
            }
            int i16 = i11 & 0x70;
            // Reorders slots to match the policy's inputs. Slots 1–5 stay where they are.
            // arrangementHolder moves from i4 bits 1–3 to bits 19–21 (<< 18), and
            // lazyGridItemProviderFactory moves from bits 28–30 to bits 22–24 (>> 6).
            int i17 = (i11 & 0x7fff0) | ((i4 << 18) & 0x380000) | ((i11 >> 6) & 0x1c00000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1030995717, i17, 0, "androidx.compose.foundation.lazy.grid.rememberLazyGridMeasurePolicy (LazyGrid.kt:187)");
            }
            // For each slot, the XOR test asks the composer only when the slot is uncertain (0) or
            // has its high bit set; otherwise the recorded value decides. For slot 1: 0 ^ 0x30 =
            // 48 > 32 asks the composer, while 16 and 32 do not, and only 32 then matches (i17 &
            // 0x30) == 32. Using | instead of || means every term is evaluated.
            boolean inputsChanged = ((i17 & 0x70 ^ 0x30) > 32 && composerImpl2.changed(scrollStopper) || (i17 & 0x30) == 32)
                    | ((i17 & 0x380 ^ 0x180) > 256 && composerImpl2.changed(verticalArrangementHolder) || (i17 & 0x180) == 256)
                    | ((i17 & 0x1c00 ^ 0xc00) > 2048 && composerImpl2.changed(composableHolder2) || (i17 & 0xc00) == 2048)
                    | ((i17 & 0xe000 ^ 0x6000) > 16384 && composerImpl2.changed(z) || (i17 & 0x6000) == 16384)
                    | ((i17 & 0x70000 ^ 0x30000) > 131072 && composerImpl2.changed(z2) || (i17 & 0x30000) == 131072)
                    | ((i17 & 0x380000 ^ 0x180000) > 1048576 && composerImpl2.changed(arrangementHolder) || (i17 & 0x180000) == 1048576);
            // graphicsContext has no slot because it is read from a composition local, so it is
            // always compared.
            boolean z4 = ((i17 & 0x1c00000 ^ 0xc00000) > 8388608 && composerImpl2.changed(lazyGridItemProviderFactory) || (i17 & 0xc00000) == 8388608) | inputsChanged
                    | composerImpl2.changed(graphicsContext);
            Object U2 = composerImpl2.rememberedValue();
            if (z4 || U2 == composerEmptyMarker) {
                U2 = new LazyGridMeasurePolicy(scrollStopper, z2, composableHolder2, z, rememberLazyGridItemProviderLambda, verticalArrangementHolder, lazyGridItemProviderFactory, arrangementHolder, coroutineScope, graphicsContext, lock);
                composerImpl2.updateRememberedValue(U2);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) U2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // i15 is 1 only when scrollStopper's slot is exactly 32 (changed), which forces a new
            // LazyGridBringIntoViewParent.
            int i15 = i16 != 32 ? 0 : i10;
            Object U3 = composerImpl2.rememberedValue();
            if (i15 != 0 || U3 == composerEmptyMarker) {
                U3 = new LazyGridBringIntoViewParent(scrollStopper, 19);
                composerImpl2.updateRememberedValue(U3);
            }
            // (i11 >> 12) & 0x7e carries the slots of z and z2 (bits 13–18) into the callee's
            // first two slots.
            BringIntoViewSpec bringIntoViewSpec = LazyLayoutBringIntoViewKt.rememberLazyLayoutBringIntoViewSpec(z, z2, (ValueSupplier) U3, composerImpl2, (i11 >> 12) & 0x7e);
            Orientation orientation = z2 ? Orientation.Vertical : Orientation.Horizontal;
            ComposeModifier modifier6;
            // Each branch opens a replace group with its own key, so toggling z3 swaps groups
            // instead of reusing the other branch's slots.
            if (z3) {
                composerImpl2.startReplaceGroup(27471107);
                modifier6 = LazyLayoutBeyondBoundsKt.lazyLayoutBeyondBoundsModifier(ComposeModifier.Companion,
                        LazyGridBeyondBounds.rememberLazyGridBeyondBoundsState(scrollStopper, composerImpl2, stateBits), scrollStopper.beyondBoundsInfo, z, orientation);
                composerImpl2.end(false);
            } else {
                composerImpl2.startReplaceGroup(27767312);
                composerImpl2.end(false);
                modifier6 = ComposeModifier.Companion;
            }
            // Modifiers are chained in this order: the caller's modifier, then scrollStopper's
            // remeasurement and await-layout modifiers, then semantics, beyond-bounds, item
            // animation, and finally scrollableArea.
            LazyLayoutComposables.LazyLayout(rememberLazyGridItemProviderLambda,
                    ScrollableAreaKt.scrollableArea(LazyLayoutItemAnimations.lazyLayoutItemAnimator(LazyLayoutSemanticsKt.lazyLayoutSemantics(
                            modifier3.then(scrollStopper.remeasurementModifier).then(scrollStopper.awaitLayoutModifier), rememberLazyGridItemProviderLambda,
                            rememberLazyGridSemanticState, orientation, z3, z, composerImpl2, (shiftedBits & 0xe000) | ((i11 << 3) & 0x70000)).then(modifier6),
                            scrollStopper.animationState), scrollStopper, orientation, overscrollEffect, z3, z, flingBehavior2, scrollStopper.scrollConfig, bringIntoViewSpec),
                    scrollStopper.layoutInfoState, measurePolicy, composerImpl2, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl2.skipToGroupEnd();
            flingBehavior2 = flingBehavior;
        }
        RecomposeScopeImpl recomposeScope = composerImpl2.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda captures the resolved modifier, padding and fling behavior, along
            // with the caller's original masks.
            recomposeScope.block = new LazyGridComposable(modifier3, scrollStopper, verticalArrangementHolder, composableHolder2, z, z2, flingBehavior2, z3, overscrollEffect, lazyGridItemProviderFactory, arrangementHolder, content, i, i2, i3);
        }
    }

    public static final void _access$keepAroundItems(WindowBounds bounds, Orientation orientation, List list, LineKeeper keeper) {
        Trace.beginSection("compose:lazy:cache_window:keepAroundItems");
        try {
            if (bounds.start != Integer.MAX_VALUE && bounds.end != Integer.MIN_VALUE && !((Collection) list).isEmpty()) {
                int firstLine = GridLineIndex.lineIndex((GridIndex) ListUtilsKt.first(list), orientation);
                int lastLine = GridLineIndex.lineIndex((GridIndex) ListUtilsKt.last(list), orientation);
                for (int line = bounds.start; line < firstLine; line++) {
                    keeper.keepLine(line);
                }
                int next = lastLine + 1;
                int end = bounds.end;
                // Checking next == end before incrementing makes the end inclusive without
                // computing end + 1, which would overflow at Integer.MAX_VALUE.
                if (next <= end) {
                    while (true) {
                        keeper.keepLine(next);
                        if (next == end) {
                            return;
                        }
                        next++;
                    }
                }
            }
        } finally {
            // Runs on every exit, including the return from inside the loop.
            Trace.endSection();
        }
    }
}
