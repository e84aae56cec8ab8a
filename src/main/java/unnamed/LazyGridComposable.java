package unnamed;

public final class LazyGridComposable implements Function2 {
    public final Modifier2 modifier;
    public final LazyGridState state;
    public final LazyGridSlots slots;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    public final boolean isVertical;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final VerticalArrangement verticalArrangement;
    public final HorizontalArrangement horizontalArrangement;
    public final Function1 content;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public LazyGridComposable(Modifier2 modifier, LazyGridState state, LazyGridSlots slots, PaddingValues contentPadding, boolean reverseLayout, boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, VerticalArrangement verticalArrangement, HorizontalArrangement horizontalArrangement, Function1 content, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.slots = slots;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.isVertical = isVertical;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ComposeScope composeScope = (ComposeScope) composer;
        ((Integer) changedArgument).intValue();
        int updatedChanged = RecompositionHandler.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecompositionHandler.updateChangedFlags(this.changed1);
        LazyGridKt.LazyGrid(modifier, state, slots, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, content, composeScope, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
