/*
 * Receives format-change results and forwards them to the ListenerEntry registered in the host
 * under this dispatcher's key.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class EventDispatcher implements FormatListener {
    public final ClientKey key;
    public final ServiceHost host;
    public SessionInfo session;
    public Set pending;
    public final ConnectionHandler sink;
    public boolean started = false;

    public EventDispatcher(ServiceHost serviceHost, ConnectionHandler connectionHandler, ClientKey clientKey) {
        Objects.requireNonNull(serviceHost);
        this.host = serviceHost;
        this.session = null;
        this.pending = null;
        this.sink = connectionHandler;
        this.key = clientKey;
    }

    @Override
    public final void onFormatChanged(StatusResult statusResult) {
        // Delivery is deferred: the result is wrapped in a TaskRunnable and posted to the host's
        // handler, so it runs later on that handler's thread.
        this.host.handler.post(new TaskRunnable(this, statusResult, false, 17));
    }

    public final void notifyListener(StatusResult statusResult) {
        // If no entry is registered for the key, the result is dropped without error.
        ListenerEntry entry = (ListenerEntry) this.host.entries.get(this.key);
        if (entry != null) {
            entry.deliver(statusResult);
        }
    }
}
