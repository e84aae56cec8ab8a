/*
 * Extends IntegerSource with abstract accessors for a session controller and its playback state.
 */
package unnamed;

public abstract class SessionHolder extends IntegerSource {
    public abstract SessionController getController();

    public abstract ImmutableBytes getPlaybackState();
}
