/*
 * Node that exposes a mutable enabled flag and a fixed focusable flag through its interface
 * methods, and fills in semantics by forwarding the properties to a replaceable callback.
 */
package unnamed;

public final class ToggleContentNode extends xd7 implements tea {
    public static final int $stable = 8;
    public final boolean focusable;
    public dg4 callback;
    public boolean enabled;

    public ToggleContentNode(boolean enabled, boolean focusable, dg4 callback) {
        this.enabled = enabled;
        this.focusable = focusable;
        this.callback = callback;
    }

    @Override
    public final boolean J0() {
        return this.enabled;
    }

    @Override
    public final void S(ifa semanticsProperties) {
        // callback is public and mutable, so a replacement takes effect on the next call; it must
        // not be null at that time.
        this.callback.invoke(semanticsProperties);
    }

    @Override
    public final boolean u() {
        return this.focusable;
    }
}
