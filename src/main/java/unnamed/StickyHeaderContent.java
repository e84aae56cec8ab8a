/*
 * A composable sticky-header lambda. Variant 0 serves a lazy grid with a GridItemScope, and any
 * other variant serves a lazy list with a LazyItemScope. Both branches fold whether the scope
 * changed into the change flags. They then either call the stored content with the scope, the
 * fixed index, the composer and the masked flags, or skip the group.
 */
package unnamed;

public final class StickyHeaderContent implements Function3 {
    public final int variant;
    public final QuadFunction content;
    public final int index;

    public StickyHeaderContent(QuadFunction quadFunction, int i, int i2) {
        this.variant = i2;
        this.content = quadFunction;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        boolean z = false;
        int i = 2;
        int index = this.index;
        QuadFunction content = this.content;
        switch (variant) {
            case 0: {
                GridItemScope gridItemScope = (GridItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                int stable = StickyHeaderStability.$stable;
                // When bits 6 are clear, the composer is asked whether the scope changed: 4 is set
                // if it did, 2 if not. For example, flags 0 with an unchanged scope become 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(gridItemScope) ? 4 : i;
                }
                // shouldRun is false only when the flags masked with 0x13 equal 18, as with 0x12.
                // With flags 2 the mask gives 2, so shouldRun is true. Bit 1 goes separately to
                // composerImpl.Z, whose result chooses between running the content and skipping.
                boolean shouldRun = (intValue & 0x13) != 18 ? true : z;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.Z(forceFlag, shouldRun)) {
                    // Tracing is bracketed: start and end are each emitted only while a trace is
                    // in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(46791243, intValue, -1, "androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.stickyHeader.<anonymous> (LazyGridIntervalContent.kt:88)");
                    }
                    // Only the scope bits (mask 0xe) are forwarded, because the index is a
                    // captured constant and not a parameter with its own flags.
                    content.invoke(gridItemScope, index, composerImpl, intValue & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the content is not invoked, the composer skips to the end of the
                    // current group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // The flags are handled the same way as in the grid branch, but for the list
                // scope.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) composer2).changed(lazyItemScope) ? 4 : i;
                }
                boolean shouldRun2 = (intValue2 & 0x13) != 18 ? true : z;
                int forceFlag2 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.Z(forceFlag2, shouldRun2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1588696110, intValue2, -1, "androidx.compose.foundation.lazy.LazyListIntervalContent.stickyHeader.<anonymous> (LazyListIntervalContent.kt:70)");
                    }
                    content.invoke(lazyItemScope, index, composerImpl2, intValue2 & 0xe);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
