/*
 * Returns a ListBeyondBoundsState kept by the composer across recompositions. A new one is built
 * only when the state or index argument is flagged as changed, or when nothing has been remembered
 * yet.
 */
package unnamed;

public abstract class LazyListBeyondBoundsKt {
    public static final BeyondBoundsState rememberLazyListBeyondBoundsState(ListState state, int index, Composer composer, int changed) {
        if (CompositionTracing.isTraceInProgress()) {
            // Tracing is opened only when a trace is in progress, and the call passes changed
            // through unchanged.
            CompositionTracing.traceEventStart(-1877443446, changed, -1,
                    "androidx.compose.foundation.lazy.rememberLazyListBeyondBoundsState (LazyListBeyondBoundsModifier.kt:27)");
        }
        // Recreate the state when either argument changed since the last composition
        int dirty = ((changed & 0xe ^ 6) > 4 && ((ComposerImpl) composer).changed(state) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(index) || (changed & 0x30) == 32 ? 1 : 0);
        // In dirty, the state bits are changed & 0xe. A value of 4 forces a rebuild. Values that
        // give more than 4 when XORed with 6 (0, 8, 10, 12, 14) ask composer.changed(state).
        // Values 2 and 6 count as unchanged. The index bits in 0x70 follow the same rule with 32
        // and 0x30.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object object = composerImpl.rememberedValue();
        // Empty marks a slot with nothing remembered, as on the first composition.
        if (dirty != 0 || object == ComposerCompanion.Empty) {
            object = new ListBeyondBoundsState(state, index);
            composerImpl.updateRememberedValue(object);
        }
        ListBeyondBoundsState beyondBoundsState = (ListBeyondBoundsState) object;
        // Closes the trace only under the same condition that opened it.
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd();
        }
        return beyondBoundsState;
    }
}
