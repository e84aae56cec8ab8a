/*
 * Forwards a cancellation signal across a remote boundary. When onCanceled fires, the stored token
 * is cast to ICancellationCallback and its cancel() is invoked, with the mode selecting the switch
 * branch.
 */
package unnamed;

import android.os.RemoteException;

public final class CancelCallback implements CancelListener2 {

    /**
     * Must also implement ICancellationCallback, or onCanceled fails with a ClassCastException.
     */
    public final CancelToken target;
    public final int mode;

    public CancelCallback(CancelToken target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCanceled() {
        switch (mode) {
            case 0: {
                CancelToken target = this.target;
                // A RemoteException from the cross-process call is swallowed, so onCanceled never
                // passes it on to its caller.
                try {
                    ((ICancellationCallback)target).cancel();
                } catch (RemoteException e) {
                }
                return;
            }
            default: {
                CancelToken target = this.target;
                try {
                    ((ICancellationCallback)target).cancel();
                } catch (RemoteException e) {
                }
                return;
            }
        }
    }

}
