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

/**
 * Restart lambda for LazyColumn (variant 0) or LazyRow (any other variant) that calls the
 * composable again with the captured arguments.
 */
public final class LazyListContentLambda implements Function2 {

    public final int variant;
    public final Object content;
    public final int changedFlags;
    public final FlingBehavior contentPadding;
    public final Object itemContent;
    public final LazyListState flingBehavior;
    public final boolean reverseLayout;
    public final Modifier state;
    public final Function1 spacing;
    public final boolean userScrollEnabled;
    public final int extraFlags;
    public final OverscrollEffect overscrollEffect;
    public final PaddingValues layoutInfo;

    /**
     * content and itemContent must match variant: vertical arrangement and horizontal alignment
     * for 0, the opposite pair otherwise, or invoke throws ClassCastException.
     */
    public LazyListContentLambda(Modifier state,
                                 LazyListState flingBehavior,
                                 PaddingValues layoutInfo,
                                 boolean reverseLayout,
                                 Object content,
                                 Object itemContent,
                                 FlingBehavior contentPadding,
                                 boolean userScrollEnabled,
                                 OverscrollEffect overscrollEffect,
                                 Function1 spacing,
                                 int changedFlags,
                                 int extraFlags,
                                 int variant) {
        this.variant = variant;
        this.state = state;
        this.flingBehavior = flingBehavior;
        this.layoutInfo = layoutInfo;
        this.reverseLayout = reverseLayout;
        this.content = content;
        this.itemContent = itemContent;
        this.contentPadding = contentPadding;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                LazyDslKt.LazyColumn(this.state,
                               this.flingBehavior,
                               this.layoutInfo,
                               this.reverseLayout,
                               (Arrangement.Vertical) this.content,
                               (Alignment.Horizontal) this.itemContent,
                               this.contentPadding,
                               this.userScrollEnabled,
                               this.overscrollEffect,
                               this.spacing,
                               composer,
                               RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                               this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                LazyDslKt.LazyRow(this.state,
                            this.flingBehavior,
                            this.layoutInfo,
                            this.reverseLayout,
                            (Arrangement.Horizontal) this.content,
                            (Alignment.Vertical) this.itemContent,
                            this.contentPadding,
                            this.userScrollEnabled,
                            this.overscrollEffect,
                            this.spacing,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                            this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
