/*
 * Bound function reference whose invoke calls updateSession(false) on its MediaSessionController
 * receiver and returns Unit; the constructor records the referenced name and signature.
 */
package unnamed;

public final class MediaSessionStateUpdater extends BoundCallableReference implements Supplier2 {
    public MediaSessionStateUpdater(Object obj) {
        super(0, obj, MediaSessionController.class, "updateMediaSessionPlaybackState", "updateMediaSessionPlaybackState(Z)V", 0);
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        ((MediaSessionController) this.receiver).updateSession(false);
        return Unit.INSTANCE;
    }
}
