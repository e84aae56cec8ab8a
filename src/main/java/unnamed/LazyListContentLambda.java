package unnamed;

/**
 * Restart lambda for LazyColumn (variant 0) or LazyRow (any other variant) that calls the
 * composable again with the captured arguments.
 */
public final class LazyListContentLambda implements SuspendFunction2 {

    public final int variant;
    public final Object content;
    public final int changedFlags;
    public final FlingBehavior contentPadding;
    public final Object itemContent;
    public final FunctionOwner flingBehavior;
    public final boolean reverseLayout;
    public final Modifier3 state;
    public final Function1 spacing;
    public final boolean userScrollEnabled;
    public final int extraFlags;
    public final OverscrollEffect overscrollEffect;
    public final ComposableHolder layoutInfo;

    /**
     * content and itemContent must match variant: vertical arrangement and horizontal alignment
     * for 0, the opposite pair otherwise, or invoke throws ClassCastException.
     */
    public LazyListContentLambda(Modifier3 state,
                                 FunctionOwner flingBehavior,
                                 ComposableHolder layoutInfo,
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
                LazyLists.LazyColumn(this.state,
                               this.flingBehavior,
                               this.layoutInfo,
                               this.reverseLayout,
                               (VerticalArrangement) this.content,
                               (HorizontalAlignment) this.itemContent,
                               this.contentPadding,
                               this.userScrollEnabled,
                               this.overscrollEffect,
                               this.spacing,
                               composer,
                               ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1),
                               this.extraFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                LazyLists.LazyRow(this.state,
                            this.flingBehavior,
                            this.layoutInfo,
                            this.reverseLayout,
                            (HorizontalArrangement) this.content,
                            (VerticalAlignment) this.itemContent,
                            this.contentPadding,
                            this.userScrollEnabled,
                            this.overscrollEffect,
                            this.spacing,
                            composer,
                            ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1),
                            this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
