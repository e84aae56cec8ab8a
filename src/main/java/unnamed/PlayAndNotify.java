/*
 * A no-argument function that starts the owning HintHider's player if one is set, then invokes the
 * owner's callback either way and returns cfc.INSTANCE.
 */
package unnamed;

public final class PlayAndNotify extends vx5 implements bg4 {
    public final HintHider owner;

    public PlayAndNotify(HintHider hintHider) {
        super(0);
        owner = hintHider;
    }

    @Override
    public final Object invoke() {
        HintHider owner = this.owner;
        Playable player = owner.player;
        if (player != null) {
            player.play();
        }
        owner.callback.invoke();
        return cfc.INSTANCE;
    }
}
