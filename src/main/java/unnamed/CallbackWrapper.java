/*
 * Passes the given source straight to the superclass constructor and adds no behaviour of its own.
 */
package unnamed;

public final class CallbackWrapper extends b5e {
    public CallbackWrapper(e5e source) {
        super(source);
    }
}
