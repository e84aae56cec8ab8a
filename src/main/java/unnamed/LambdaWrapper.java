/*
 * Packs nine composable callbacks into one (composer, changed) function, and switchIndex chooses
 * which body runs on the captured target. Most branches re-invoke a composable on the target with
 * changedFlags OR 1 passed through ComposeRuntimeUtils.updateChangedFlags, and they ignore the
 * changed argument beyond its Integer cast. Branches 3 and 4 instead treat changedFlags as a
 * global item index into lazy grid or list content. Those two use the incoming changed bits to
 * decide whether to run the item or skip the group.
 */
package unnamed;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.window.PopupLayout;

public final class LambdaWrapper implements SuspendFunction2 {
    public final int switchIndex;
    public final Object target;
    /**
     * Holds changed-flag bits for most branches, but an absolute item index for branches 3 and 4.
     */
    public final int changedFlags;

    public LambdaWrapper(Object target, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.switchIndex;
        boolean gridShouldRun = true;
        int flags = this.changedFlags;
        Object captured = this.target;
        boolean listShouldRun = false;
        // Values 0 to 7 each pick a specific target type, and any other value falls to the default
        // branch. A target of the wrong type fails with ClassCastException on the cast.
        switch (index) {
            case 0:
                ModifierChain modifier = (ModifierChain) captured;
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                // Each re-invoking branch passes the stored flags with bit 0 set rather than the
                // incoming changed value, which is only cast and then dropped.
                BoxLayouts.Box(modifier, composer, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            case 1:
                ComposeView composeView = (ComposeView) captured;
                ComposerHandle composer2 = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                ComposeView.a companion = ComposeView.Companion;
                composeView.a(composer2, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            case 2:
                RestartableComposable restartableComposable = (RestartableComposable) captured;
                ComposerHandle composer3 = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                restartableComposable.Content(composer3, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            case 3:
                LazyGridItemHolder lazyGridItemHolder = (LazyGridItemHolder) captured;
                ComposerHandle composer4 = (ComposerHandle) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The group may be skipped only when the low two bits of changed equal 2. Changed
                // 6 gives 6 & 3 = 2, so gridShouldRun becomes false; changed 7 gives 3, so it
                // stays true.
                if ((intValue & 3) == 2) {
                    gridShouldRun = false;
                }
                // Bit 0 of changed goes to shouldExecute separately, alongside the computed flag.
                int forceFlag = intValue & 1;
                ComposerInstance composerInstance = (ComposerInstance) composer4;
                if (composerInstance.shouldExecute(gridShouldRun, forceFlag)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart(726189336, intValue, -1, "androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl.Item.<anonymous> (LazyGridItemProvider.kt:81)");
                    }
                    // Looks up the interval that contains the absolute index; subtracting its
                    // startIndex gives the item's position inside that interval. For example,
                    // index 13 in an interval starting at 10 is local item 3.
                    IntervalEntry intervalEntry = lazyGridItemHolder.gridContent.gridIntervals.get(flags);
                    int localIndex = flags - intervalEntry.startIndex;
                    GridIntervalContent gridIntervalContent = (GridIntervalContent) intervalEntry.content;
                    // Grid items receive the GridItemScope.INSTANCE receiver and a fixed changed
                    // value of 6.
                    gridIntervalContent.itemContent.invoke(GridItemScope.INSTANCE, localIndex, composerInstance, 6);
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer jumps to the end of the current group so the
                    // item content is not recomposed.
                    composerInstance.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 4:
                LazyListItemHolder lazyListItemHolder = (LazyListItemHolder) captured;
                ComposerHandle composer5 = (ComposerHandle) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same skip test as the grid branch, written the other way round: the list body
                // runs unless the low two bits equal 2.
                if ((intValue2 & 3) != 2) {
                    listShouldRun = true;
                }
                int forceFlag2 = intValue2 & 1;
                ComposerInstance composerInstance2 = (ComposerInstance) composer5;
                if (composerInstance2.shouldExecute(listShouldRun, forceFlag2)) {
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventStart(-824725566, intValue2, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)");
                    }
                    IntervalEntry intervalEntry2 = lazyListItemHolder.listContent.listIntervals.get(flags);
                    int localIndex2 = flags - intervalEntry2.startIndex;
                    ListIntervalContent listIntervalContent = (ListIntervalContent) intervalEntry2.content;
                    // Unlike the grid branch, list items receive the holder's key as receiver and
                    // a changed value of 0.
                    listIntervalContent.itemContent.invoke(lazyListItemHolder.key, localIndex2, composerInstance2, 0);
                    if (CompositionTracing.isTraceInProgress()) {
                        CompositionTracing.traceEventEnd();
                    }
                } else {
                    composerInstance2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 5:
                TriFunction triFunction = (TriFunction) captured;
                ComposerHandle composer6 = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                SaveableStateHolders.LazySaveableStateHolderProvider(triFunction, composer6, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            case 6:
                DialogContentView dialogContentView = (DialogContentView) captured;
                ComposerHandle composer7 = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                int dialogStability = DialogContentView.stable;
                dialogContentView.Content(composer7, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            case 7:
                PopupLayout popupLayout = (PopupLayout) captured;
                ComposerHandle composer8 = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                int popupStability = PopupLayout.$stable;
                popupLayout.a(composer8, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
            default:
                ComposableHolder composableHolder = (ComposableHolder) captured;
                ComposerHandle composer9 = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                composableHolder.Content(composer9, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
                return UnitValue.INSTANCE;
        }
    }
}
