/*
 * Captures every argument of a lazy grid call so that it can be replayed later with a composer,
 * rendering a vertical grid when kind is 0 and a horizontal grid when kind is 1. The two
 * constructors take the same types except for the order of the two arrangement parameters, and
 * that order alone picks the overload and so the kind. invoke forwards the stored arguments to the
 * matching LazyGridComposables call and returns Unit.
 */
package unnamed;

public final class LazyGridContent implements SuspendFunction2 {
    /**
     * Set only by the constructors: 0 for the vertical form and 1 for the horizontal one. invoke
     * treats any value other than 0 as horizontal.
     */
    public final int kind;
    public final Modifier3 modifier;
    public final GridLayoutSpec state;
    public final ComposableHolder arrangement;
    public final boolean reverseLayout;
    public final FlingBehavior contentPadding;
    public final boolean userScrollEnabled;
    public final Function1 content;
    /**
     * Change bits recorded at capture time. invoke sets bit 1 and passes the result through
     * updateChangedFlags, so a stored 6 is sent as 7 before conversion.
     */
    public final int changed;
    /**
     * Passed through to the grid call unchanged on every invoke.
     */
    public final int defaultFlags;
    public final ScrollStopper flingBehavior;
    public final r20Arrangement horizontalArrangement;
    public final o20Arrangement verticalArrangement;

    /**
     * Vertical form: the r20Arrangement parameter comes before the o20Arrangement one.
     */
    public LazyGridContent(
            GridLayoutSpec lazyGridState,
            Modifier3 modifier,
            ScrollStopper lazyGridItemPlacementAnimator,
            ComposableHolder composableLambdaState,
            boolean nestedScrollModifier,
            r20Arrangement resizeViewPort,
            o20Arrangement focusGroup,
            FlingBehavior focusable,
            boolean keyboardNavigable,
            Function1 onKeyEvent,
            int i,
            int i2
    ) {
        this.kind = 0;
        this.state = lazyGridState;
        this.modifier = modifier;
        this.flingBehavior = lazyGridItemPlacementAnimator;
        this.arrangement = composableLambdaState;
        this.reverseLayout = nestedScrollModifier;
        this.horizontalArrangement = resizeViewPort;
        this.verticalArrangement = focusGroup;
        this.contentPadding = focusable;
        this.userScrollEnabled = keyboardNavigable;
        this.content = onKeyEvent;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * Horizontal form: the o20Arrangement parameter comes first, which gives this overload a
     * signature distinct from the vertical one.
     */
    public LazyGridContent(
            GridLayoutSpec lazyGridState,
            Modifier3 modifier,
            ScrollStopper lazyGridItemPlacementAnimator,
            ComposableHolder composableLambdaState,
            boolean nestedScrollModifier,
            o20Arrangement focusGroup,
            r20Arrangement resizeViewPort,
            FlingBehavior focusable,
            boolean keyboardNavigable,
            Function1 onKeyEvent,
            int i,
            int i2
    ) {
        this.kind = 1;
        this.state = lazyGridState;
        this.modifier = modifier;
        this.flingBehavior = lazyGridItemPlacementAnimator;
        this.arrangement = composableLambdaState;
        this.reverseLayout = nestedScrollModifier;
        this.verticalArrangement = focusGroup;
        this.horizontalArrangement = resizeViewPort;
        this.contentPadding = focusable;
        this.userScrollEnabled = keyboardNavigable;
        this.content = onKeyEvent;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be an Integer or the cast throws. The vertical call receives
        // horizontalArrangement before verticalArrangement, while the horizontal call below takes
        // them in the opposite order, matching the two constructors.
        if (this.kind == 0) {
            int flags = ((Integer) changed).intValue();
            LazyGridComposables.LazyVerticalGrid(this.state,
                    this.modifier,
                    this.flingBehavior,
                    this.arrangement,
                    this.reverseLayout,
                    this.horizontalArrangement,
                    this.verticalArrangement,
                    this.contentPadding,
                    this.userScrollEnabled,
                    this.content,
                    (Composer) composer,
                    ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                    this.defaultFlags);
        } else {
            int flags = ((Integer) changed).intValue();
            LazyGridComposables.LazyHorizontalGrid(this.state,
                    this.modifier,
                    this.flingBehavior,
                    this.arrangement,
                    this.reverseLayout,
                    this.verticalArrangement,
                    this.horizontalArrangement,
                    this.contentPadding,
                    this.userScrollEnabled,
                    this.content,
                    (Composer) composer,
                    ComposeRuntimeUtils.updateChangedFlags(this.changed | 1),
                    this.defaultFlags);
        }

        return Unit.INSTANCE;
    }
}
