/*
 * Forwards a range change for the wrapped session to a MediaSessionStub. A kind of 0 calls
 * onRangeChanged, 1 calls onRangeRemoved, and any other value calls onRangeMoved. Each call passes
 * the session's c field, the int given to the callback, and the stored sequenceNumber and
 * argument, in that order. A RemoteException thrown by the stub is not caught here and reaches the
 * caller.
 */
package unnamed;

import android.os.RemoteException;

public final class ControllerNotifier implements ControllerCb {
    public final int kind;
    public final androidx.media3.session.b session;
    public final int sequenceNumber;
    public final int argument;

    public ControllerNotifier(androidx.media3.session.b session, int sequenceNumber, int argument, int kind) {
        this.kind = kind;
        this.session = session;
        this.sequenceNumber = sequenceNumber;
        this.argument = argument;
    }

    @Override
    public void onChildrenChanged(MediaSessionStub mediaSessionStub, int i) throws RemoteException {
        switch (this.kind) {
            case 0:
                mediaSessionStub.onRangeChanged(this.session.c, i, this.sequenceNumber, this.argument);
                return;
            case 1:
                mediaSessionStub.onRangeRemoved(this.session.c, i, this.sequenceNumber, this.argument);
                return;
            default:
                mediaSessionStub.onRangeMoved(this.session.c, i, this.sequenceNumber, this.argument);
                return;
        }
    }
}
