/*
 * A one-argument callback whose behavior is chosen by $mode at construction.
 */
package unnamed;

public final class CollectorFunction implements UnaryFunction {
    public final UnaryFunction $block;
    public final int $mode;
    public final ListenerHost owner;

    public CollectorFunction(ListenerHost host, UnaryFunction function1, int i) {
        this.$mode = i;
        this.owner = host;
        this.$block = function1;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.$mode;
        UnaryFunction function1 = this.$block;
        ListenerHost host = this.owner;
        // Mode 0 stores the given ColorSpec in the host's currentValue if there is a host, then
        // passes it to the block if one is set, and returns the unit value. Any other mode adds
        // the block to host.listeners and returns a ListenerRegistration for that host and block,
        // so that mode needs a non-null host.
        switch (i) {
            case 0:
                ColorSpec colorSpec = (ColorSpec) p0;
                if (host != null) {
                    host.currentValue.setValue(colorSpec);
                }
                if (function1 != null) {
                    function1.invoke(colorSpec);
                }
                return UnitValue.INSTANCE;
            default:
                StableMarker5 stableMarker5 = (StableMarker5) p0;
                host.listeners.add(function1);
                return new ListenerRegistration(host, function1);
        }
    }
}
