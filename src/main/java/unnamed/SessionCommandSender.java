/*
 * Sends a set-item command for one media item to a remote session callback stub. Mode 0 calls
 * setItem, and any other mode calls setItemWithFlag with true as the extra argument.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.session.b;

public final class SessionCommandSender implements Executable {
    public final MediaEntry args;
    public final b session;
    public final int mode;

    public SessionCommandSender(b session, MediaEntry item, int i) {
        mode = i;
        this.session = session;
        args = item;
    }

    @Override
    public final void execute(SessionCallbackStub stub, int i) throws RemoteException {
        sendCommand(stub, i);
    }

    public final void sendCommand(SessionCallbackStub stub, int i) throws RemoteException {
        int currentMode = mode;
        MediaEntry item = args;
        b currentSession = session;
        switch (currentMode) {
            case 0:
                // The item is converted to a Bundle using a value read from the session, and the
                // int from execute is passed through unchanged.
                stub.setItem(currentSession.c, i, item.toBundle(currentSession.b1(), true));
                return;
            default:
                stub.setItemWithFlag(currentSession.c, i, item.toBundle(currentSession.b1(), true), true);
                return;
        }
    }
}
