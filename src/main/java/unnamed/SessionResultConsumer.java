/*
 * A consumer that passes its three stored ints, in constructor order, to applyIndices on the
 * SessionControl it receives.
 */
package unnamed;

public final class SessionResultConsumer implements CueConsumer {
    public final int mediaItemIndex;
    public final int windowIndex;
    public final int positionMs;

    public SessionResultConsumer(int i, int i2, int i3) {
        this.mediaItemIndex = i;
        this.windowIndex = i2;
        this.positionMs = i3;
    }

    @Override // unnamed.CueConsumer
    public final void accept(Object obj) {
        // Any other argument type fails this cast with ClassCastException.
        SessionControl sessionControl = (SessionControl) obj;
        int i = androidx.media3.session.e_2.UNKNOWN_SEQUENCE_NUMBER;
        sessionControl.applyIndices(this.mediaItemIndex, this.windowIndex, this.positionMs);
    }
}
