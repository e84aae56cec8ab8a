/*
 * Exposes the given Handler2 array as a Resolver2, storing it without copying.
 */
package unnamed;

public final class HandlerArray implements Resolver2 {
    public final Handler2[] handlers;

    public HandlerArray(Handler2[] handlers) {
        this.handlers = handlers;
    }
}
