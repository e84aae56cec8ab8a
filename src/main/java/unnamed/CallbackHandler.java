/*
 * Routes messages that arrive on the given looper to a ServiceConnector.Callback by their what
 * code, casting obj to the type each callback method takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class CallbackHandler extends Handler {
    /**
     * Starts false, so every message is dropped until this is set to true. It is a plain field
     * with no synchronization.
     */
    public boolean active = false;
    public final ServiceConnector.Callback callback;

    public CallbackHandler(ServiceConnector.Callback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        if (this.active) {
            // Codes 2, 8, 9, 11, 12 and 13 each map to one callback method and any other code is
            // ignored. An obj of the wrong type throws ClassCastException.
            int i = message.what;
            if (i == 2) {
                this.callback.handleUpdate((UpdateData) message.obj);
                return;
            }
            if (i == 8) {
                this.callback.handleSignal();
                return;
            }
            if (i == 9) {
                this.callback.handleIntValue((Integer) message.obj);
                return;
            }
            if (i == 11) {
                this.callback.handleFlag((Boolean) message.obj);
                return;
            }
            if (i == 12) {
                this.callback.handleCount((Integer) message.obj);
                return;
            }
            if (i == 13) {
                this.callback.handleComplete();
            }
        }
    }
}
