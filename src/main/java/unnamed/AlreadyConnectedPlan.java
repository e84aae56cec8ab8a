/*
 * Connect attempt whose route is already established. It reports ready and returns the route given
 * at construction, while each method that would start, finish, cancel or retry a connection throws
 * IllegalStateException.
 */
package unnamed;

public final class AlreadyConnectedPlan implements ConnectAttempt {
    public final Connection2 route;

    public AlreadyConnectedPlan(Connection2 route) {
        this.route = route;
    }

    @Override // unnamed.ConnectAttempt
    public final boolean isReady() {
        return true;
    }

    @Override // unnamed.ConnectAttempt
    public final Connection2 getRoute() {
        return this.route;
    }

    @Override // unnamed.ConnectAttempt
    public final void cancel() {
        // When isReady returns true, callers should take getRoute rather than call cancel, retry,
        // startConnect or finishConnect.
        throw new IllegalStateException("unexpected cancel");
    }

    @Override // unnamed.ConnectAttempt
    public final hz9 startConnect() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.ConnectAttempt
    public final hz9 finishConnect() {
        throw new IllegalStateException("already connected");
    }

    @Override // unnamed.ConnectAttempt
    public final ConnectAttempt retry() {
        throw new IllegalStateException("unexpected retry");
    }
}
