/*
 * Posts payloads to a listener through a Handler; with no listener the handler is dropped and
 * dispatch does nothing.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher2 {
    public final Handler handler;
    public final Listener2 listener;

    public EventDispatcher2(Handler handler, Listener2 listener) {
        Handler checkNotNull;
        // A handler is required only when there is a listener to deliver to.
        if (listener != null) {
            checkNotNull = Preconditions4.checkNotNull(handler);
        } else {
            checkNotNull = null;
        }
        this.handler = checkNotNull;
        this.listener = listener;
    }

    public final void dispatch(Payload payload) {
        synchronized (payload) {
        }
        Handler handler = this.handler;
        // A null handler means there was no listener, so the payload is discarded.
        if (handler != null) {
            handler.post(new DispatchRunnable2(9, this, payload));
        }
    }
}
