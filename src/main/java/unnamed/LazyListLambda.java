/*
 * Stored composable call that re-invokes a lazy list. Kind 0 calls LazyColumn and any other kind
 * calls LazyRow, each with all captured arguments. The content and itemsBuilder fields are typed
 * Object because they hold a vertical arrangement and a horizontal alignment for a column, but a
 * horizontal arrangement and a vertical alignment for a row. The composer and an int arrive as the
 * two invoke arguments.
 */
package unnamed;

public final class LazyListLambda implements SuspendFunction2 {
    public final int kind;
    public final Object content;
    public final FlingBehavior flingBehavior;
    public final Function1 verticalArrangement;
    public final Modifier3 state;
    public final FunctionOwner contentPadding;
    public final ComposableHolder layoutDirection;
    public final boolean reverseLayout;
    public final boolean userScrollEnabled;
    public final Object itemsBuilder;
    /**
     * The two changed bitmasks captured from the original call; the first one is adjusted on each
     * invoke, and the second is passed through as is.
     */
    public final int changedFlags;
    public final int changedFlagsRest;

    public LazyListLambda(Modifier3 state, FunctionOwner contentPadding, ComposableHolder layoutDirection, boolean reverseLayout, Object content, Object itemsBuilder, FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 verticalArrangement, int changedFlags, int changedFlagsRest, int kind) {
        this.kind = kind;
        this.state = state;
        this.contentPadding = contentPadding;
        this.layoutDirection = layoutDirection;
        this.reverseLayout = reverseLayout;
        this.content = content;
        this.itemsBuilder = itemsBuilder;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.verticalArrangement = verticalArrangement;
        this.changedFlags = changedFlags;
        this.changedFlagsRest = changedFlagsRest;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                VerticalArrangement content = (VerticalArrangement) this.content;
                HorizontalAlignment itemsBuilder = (HorizontalAlignment) this.itemsBuilder;
                Composer $composer = (Composer) p0;
                ((Integer) p1).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags processes the mask;
                // stored flags 6, for example, become 7.
                int $changed = this.changedFlags | 1;
                int $changed1 = ComposeRuntimeUtils.updateChangedFlags($changed);
                LazyLists.LazyColumn(this.state, this.contentPadding, this.layoutDirection, this.reverseLayout, content, itemsBuilder, this.flingBehavior, this.userScrollEnabled, this.verticalArrangement, $composer, $changed1, this.changedFlagsRest);
                return Unit.INSTANCE;
            default:
                // Same call shape as the column branch, with the shared fields cast to a
                // horizontal arrangement and a vertical alignment instead.
                HorizontalArrangement content2 = (HorizontalArrangement) this.content;
                VerticalAlignment itemsBuilder2 = (VerticalAlignment) this.itemsBuilder;
                Composer $composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int $changed2 = this.changedFlags | 1;
                int $changed3 = ComposeRuntimeUtils.updateChangedFlags($changed2);
                LazyLists.LazyRow(this.state, this.contentPadding, this.layoutDirection, this.reverseLayout, content2, itemsBuilder2, this.flingBehavior, this.userScrollEnabled, this.verticalArrangement, $composer2, $changed3, this.changedFlagsRest);
                return Unit.INSTANCE;
        }
    }
}
