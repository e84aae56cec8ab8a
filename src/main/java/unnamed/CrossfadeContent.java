/*
 * Restartable composable lambda: when invoked with a composer it calls Crossfade again with the
 * captured target state, modifier, content, label and flags.
 */
package unnamed;

public final class CrossfadeContent extends LambdaBase implements SuspendFunction2 {
    public final Object targetState;
    public final Modifier3 modifier;
    public final DataSourceFactory content;
    public final TriFunction label;
    public final int changedFlags;
    public final int flags;

    public CrossfadeContent(Object targetState, Modifier3 modifier, DataSourceFactory content, TriFunction label, int changedFlags, int flags) {
        // Arity 2 matches invoke's two parameters, the composer and the changed value.
        super(2);
        this.targetState = targetState;
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer)composerArg;
        ((Number)changed).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags; e.g. captured 6 becomes
        // 7.
        int changedFlags = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        CrossfadeFunctions.Crossfade(this.targetState, this.modifier, this.content, this.label, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
