/*
 * Keeps the arguments of one composable call so the call can be made again later with a new
 * composer. invoke switches on the stored selector to pick one of four AnimatedVisibilities entry
 * points. It casts the generic target, content and label slots to that entry point's parameter
 * types and passes the other slots through as they are. Before each call the changed mask is or'ed
 * with 1 and run through updateChangedFlags, while the default mask is passed unchanged; every
 * branch returns NoValue.INSTANCE.
 */
package unnamed;

/** Recomposition lambda that calls one of the AnimatedVisibility overloads again. */
public final class AnimatedVisibilityLambda
    extends BaseLambda implements BinaryFunction {

    /**
     * Selects the call in invoke: 0 and 1 pick the two AnimatedVisibility overloads, 2 picks
     * AnimatedVisibilityImpl, and any other value picks DeferredAnimatedVisibility.
     */
    public final int arity$private;
    /**
     * Held as Object because its type depends on the selector: WeightableModifier,
     * WeightedPainter, VisibilityTransition or DeferredTransition.
     */
    public final Object target$private;
    /**
     * Cast to MutableStateHolder2 for selectors 0 and 1, and to VisibilityPredicate otherwise.
     */
    public final Object content$private;
    public final Modifier3 enter$private;
    public final VisibilityAnimation exit$private;
    public final ContentSource modifier$private;
    /**
     * Cast to String for selectors 0 and 1, and to ToggleParams otherwise.
     */
    public final Object label$private;
    public final TriFunction transitions$private;
    /**
     * Never passed as stored: each branch or's in bit 1 and sends the result through
     * updateChangedFlags.
     */
    public final int $changed;
    public final int $default;

    public AnimatedVisibilityLambda(Object target, Object content, Modifier3 enter, VisibilityAnimation exit, ContentSource modifier, Object label, TriFunction transitions, int $changed, int $default, int arity) {
        // The base is given 2 as the argument count, matching invoke's composer and force
        // parameters.
        super(2);
        this.arity$private = arity;
        this.target$private = target;
        this.content$private = content;
        this.enter$private = enter;
        this.exit$private = exit;
        this.modifier$private = modifier;
        this.label$private = label;
        this.transitions$private = transitions;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (this.arity$private) {
            case 0: {
                UiComposer composer = (UiComposer) $composer;
                ((Number) $force).intValue();
                AnimatedVisibilities.AnimatedVisibility((WeightableModifier) this.target$private, (MutableStateHolder2) this.content$private, this.enter$private, this.exit$private, this.modifier$private, (String) this.label$private, this.transitions$private, composer, ComposeRuntimeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return NoValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) $composer;
                ((Number) $force).intValue();
                AnimatedVisibilities.AnimatedVisibility((WeightedPainter) this.target$private, (MutableStateHolder2) this.content$private, this.enter$private, this.exit$private, this.modifier$private, (String) this.label$private, this.transitions$private, composer, ComposeRuntimeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return NoValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) $composer;
                ((Number) $force).intValue();
                AnimatedVisibilities.AnimatedVisibilityImpl((VisibilityTransition) this.target$private, (VisibilityPredicate) this.content$private, this.enter$private, this.exit$private, this.modifier$private, (ToggleParams) this.label$private, this.transitions$private, composer, ComposeRuntimeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return NoValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) $composer;
                ((Number) $force).intValue();
                AnimatedVisibilities.DeferredAnimatedVisibility((DeferredTransition) this.target$private, (VisibilityPredicate) this.content$private, this.enter$private, this.exit$private, this.modifier$private, (ToggleParams) this.label$private, this.transitions$private, composer, ComposeRuntimeUtils.updateChangedFlags(this.$changed | 1), this.$default);
                return NoValue.INSTANCE;
            }
        }
    }

}
