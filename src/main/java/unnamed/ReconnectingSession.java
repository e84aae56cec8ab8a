/*
 * A session built around a StreamState engine, which receives the channel, resolver, coroutine
 * context and connect timeout together with the fixed arguments 3 and 2. The nested wrappers adapt
 * the engine's registration and subscription handles to the CloseHandle and Listener interfaces.
 * Closing a CloseableWrapper closes the registration it wraps.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ReconnectingSession implements Session {
    public static final Companion Companion = new Companion(null);
    public final StreamState engine;
    public final TreeVisitor channel;

    public ReconnectingSession(long connectTimeoutMs, TreeRoot resolver, TreeVisitor channel, CoroutineContext context) {
        // The same channel is stored here and passed to the engine, so both refer to one instance.
        this.channel = channel;
        this.engine = new StreamState(channel, resolver, context, connectTimeoutMs, 3, 2);
    }

    public static final class CloseableWrapper implements CloseHandle {
        public final StreamState.EventRegistration handle;

        public CloseableWrapper(StreamState.EventRegistration handle) {
            this.handle = handle;
        }

        @Override
        public void close() {
            handle.close();
        }
    }

    public static final class ListenerWrapper implements Listener {
        public final StreamState.Subscription handle;

        public ListenerWrapper(StreamState.Subscription handle) {
            this.handle = handle;
        }
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
