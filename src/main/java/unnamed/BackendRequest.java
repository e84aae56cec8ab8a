/*
 * Holds an events Iterable and an extras byte array and exposes them through the
 * AbstractBackendRequest getters. Equality and hashing compare the array by content, so two
 * requests built from equal data are equal even when they hold different array objects.
 */
package unnamed;

import java.util.Arrays;

public final class BackendRequest extends AbstractBackendRequest {
    public final Iterable events;
    public final byte[] extras;

    public BackendRequest(byte[] extras, Iterable events) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AbstractBackendRequest) {
            AbstractBackendRequest request = (AbstractBackendRequest) other;
            // Events are compared with their own equals, so two requests match only if the
            // Iterable type compares by content; a null events field throws NullPointerException
            // here.
            if (!this.events.equals(request.getEvents())) return false;
            // A BackendRequest peer has its field read directly, and any other subtype goes
            // through getExtras; Arrays.equals compares element by element and treats two null
            // arrays as equal.
            if (Arrays.equals(this.extras, request instanceof BackendRequest ? ((BackendRequest) request).extras : request.getExtras())) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array's content hash is mixed in, which keeps hashCode consistent with the
        // content-based equals.
        return (this.events.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras);
    }
}
