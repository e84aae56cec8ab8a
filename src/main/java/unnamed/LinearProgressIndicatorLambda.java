package unnamed;

/**
 * Re-invokes LinearProgressIndicator with the stored progress, modifier, colors and masks. invoke
 * sets the lowest bit of changed and normalizes it through updateChangedFlags. It passes defaults
 * through unchanged and returns Unit.
 */
public final class LinearProgressIndicatorLambda implements Function2 {
    public final float progress;
    public final Modifier2 modifier;
    /**
     * Colors are held as packed long values and are passed on without being unpacked.
     */
    public final long color;
    public final long trackColor;
    public final int changed;
    public final int defaults;

    public LinearProgressIndicatorLambda(float progress, Modifier2 modifier, long color, long trackColor, int changed, int defaults) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ComposeScope composeScope = (ComposeScope) composer;
        ((Integer) changedArgument).intValue();
        int updatedChanged = RecompositionHandler.updateChangedFlags(this.changed | 1);
        LinearProgressIndicators.LinearProgressIndicator_eaDK9VM(progress, modifier, color, trackColor, composeScope, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
