/*
 * Function that, when invoked with a Composer and an Integer, emits a Compose LazyColumn for
 * variant 0 or a LazyRow for any other variant, using the settings captured at construction. Each
 * call passes the same stored modifier, state, padding, layout direction, arrangement, alignment,
 * fling behavior, scroll flag, overscroll effect and item content, so repeated invocations emit
 * the same list again with only the composer changing.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListContentLambda implements Function2 {

    /**
     * 0 selects LazyColumn; every other value selects LazyRow and swaps which axis the arrangement
     * and alignment must be typed for.
     */
    public final int variant;
    /**
     * Held as Object so one class can store either a vertical or a horizontal arrangement; the
     * cast in invoke decides which is expected.
     */
    public final Object arrangement;
    /**
     * Changed-flag bits kept from the call being stored; invoke sets bit 1 before passing them on.
     */
    public final int changedFlags;
    public final FlingBehavior flingBehavior;
    public final Object alignment;
    public final LazyListState state;
    public final boolean reverseLayout;
    public final Modifier modifier;
    public final Function1 content;
    public final boolean userScrollEnabled;
    /**
     * Passed unchanged as the last argument of the lazy list call.
     */
    public final int extraFlags;
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues contentPadding;

    /**
     * arrangement and alignment must match variant: vertical arrangement and horizontal alignment
     * for 0, the opposite pair otherwise, or invoke throws ClassCastException.
     */
    public LazyListContentLambda(Modifier modifier,
                                 LazyListState state,
                                 PaddingValues contentPadding,
                                 boolean reverseLayout,
                                 Object arrangement,
                                 Object alignment,
                                 FlingBehavior flingBehavior,
                                 boolean userScrollEnabled,
                                 OverscrollEffect overscrollEffect,
                                 Function1 content,
                                 int changedFlags,
                                 int extraFlags,
                                 int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                LazyDslKt.LazyColumn(this.modifier,
                               this.state,
                               this.contentPadding,
                               this.reverseLayout,
                               (Arrangement.Vertical) this.arrangement,
                               (Alignment.Horizontal) this.alignment,
                               this.flingBehavior,
                               this.userScrollEnabled,
                               this.overscrollEffect,
                               this.content,
                               composer,
                               RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                               this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                // Same arguments as the column branch, but here the arrangement must be horizontal
                // and the alignment vertical.
                LazyDslKt.LazyRow(this.modifier,
                            this.state,
                            this.contentPadding,
                            this.reverseLayout,
                            (Arrangement.Horizontal) this.arrangement,
                            (Alignment.Vertical) this.alignment,
                            this.flingBehavior,
                            this.userScrollEnabled,
                            this.overscrollEffect,
                            this.content,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
